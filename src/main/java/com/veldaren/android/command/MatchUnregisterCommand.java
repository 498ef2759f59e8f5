/*
 * Handles a MatchUserMessage for a user leaving a match. It passes the item action, a count change
 * of -1 and the user id to the application's updateMatchUsers, and redraws the match page of the
 * hall grid only when that call returns true.
 */
package com.veldaren.android.command;

import android.util.Log;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.message.match.MatchUserMessage;

import org.ralreren.common.annotation.ANNCommand;

/**
 * A user left a match (op 3814).
 */
public class MatchUnregisterCommand implements Command {

	@Override
	@ANNCommand(MatchUserMessage.class)
	public void execute(Object message) {
		try {
			MatchUserMessage res = (MatchUserMessage) message;
			// The -1 is the change applied for a leave, and the boolean result keeps the grid from
			// redrawing when nothing in the match user data moved.
			if (BasicApplication.getInstance().updateMatchUsers(res.getItemAction(), -1, res.getUserId())) {
				HallGrid.refresh(BasicActivity.PAGE_MATCH);
			}
		} catch (Exception e) {
			// Any failure, such as a body of another type, is logged with the raw message and the
			// event is dropped.
			Log.e("r-3814", String.valueOf(message));
		}
	}

}
