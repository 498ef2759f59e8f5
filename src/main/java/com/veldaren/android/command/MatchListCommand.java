/*
 * Replaces the whole match list with the decoded one and redraws the match page.
 */
package com.veldaren.android.command;

import java.util.List;

import android.util.Log;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.message.match.MatchCreationMessage;

import org.ralreren.common.annotation.ANNCommand;

/**
 * The match list (op 3582) sent at login.
 */
public class MatchListCommand implements Command {

	@Override
	@ANNCommand({List.class, MatchCreationMessage.class})
	public void execute(Object message) {
		try {
			// The cast holds because the {List, MatchCreationMessage} annotation makes
			// AnnotatedCommand decode the body with Transformer.decodeList.
			@SuppressWarnings("unchecked")
			List<MatchCreationMessage> matches = (List<MatchCreationMessage>) message;
			BasicApplication.getInstance().initMatchList(matches);
			// Always redrawn, because initMatchList returns no result to test.
			HallGrid.refresh(BasicActivity.PAGE_MATCH);
		} catch (Exception e) {
			Log.e("r-3582", String.valueOf(message));
		}
	}

}
