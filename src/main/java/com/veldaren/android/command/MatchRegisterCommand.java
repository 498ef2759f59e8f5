/*
 * Adds one registered user to a match's count and redraws the match page on a change.
 */
package com.veldaren.android.command;

import android.util.Log;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.message.match.MatchUserMessage;

import org.ralreren.common.annotation.ANNCommand;

/**
 * A user registered for a match (op 3817), also the reply to the own request 3816.
 */
public class MatchRegisterCommand implements Command {

	@Override
	@ANNCommand(MatchUserMessage.class)
	public void execute(Object message) {
		try {
			MatchUserMessage res = (MatchUserMessage) message;
			// Same update as the batch handler, with a count of 1 and the single id. The grid is
			// redrawn only when updateMatchUsers returns true.
			if (BasicApplication.getInstance().updateMatchUsers(res.getItemAction(), 1, res.getUserId())) {
				HallGrid.refresh(BasicActivity.PAGE_MATCH);
			}
		} catch (Exception e) {
			Log.e("r-3817", String.valueOf(message));
		}
	}

}
