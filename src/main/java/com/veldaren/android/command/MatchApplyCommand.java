/*
 * Adds a newly opened match to BasicApplication's list and redraws the match page.
 */
package com.veldaren.android.command;

import android.util.Log;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.message.match.MatchCreationMessage;

import org.ralreren.common.annotation.ANNCommand;

/**
 * A new match opened for registration (op 3801).
 */
public class MatchApplyCommand implements Command {

	@Override
	@ANNCommand(MatchCreationMessage.class)
	public void execute(Object message) {
		try {
			BasicApplication.getInstance().addMatch((MatchCreationMessage) message);
			// Always redrawn, unlike the cancel and stage handlers, because addMatch returns no
			// result to test.
			HallGrid.refresh(BasicActivity.PAGE_MATCH);
		} catch (Exception e) {
			Log.e("r-3801", String.valueOf(message));
		}
	}

}
