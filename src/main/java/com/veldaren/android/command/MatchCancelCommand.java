/*
 * Removes the match named by the body's item action and redraws the match page.
 */
package com.veldaren.android.command;

import android.util.Log;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;

import org.ralreren.common.annotation.ANNCommand;

/**
 * A match was cancelled (op 3851) or destroyed (op 3854): the body is its item action.
 */
public class MatchCancelCommand implements Command {

	@Override
	@ANNCommand(String.class)
	public void execute(Object message) {
		try {
			// The grid is redrawn only when removeMatch returns true.
			if (BasicApplication.getInstance().removeMatch((String) message)) {
				HallGrid.refresh(BasicActivity.PAGE_MATCH);
			}
		} catch (Exception e) {
			Log.e("r-3851/3854", String.valueOf(message));
		}
	}

}
