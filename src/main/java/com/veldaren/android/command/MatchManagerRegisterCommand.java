/*
 * Adds a batch of registered users to a match and redraws the match page when BasicApplication
 * reports a change.
 */
package com.veldaren.android.command;

import java.util.List;

import android.util.Log;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.message.match.MatchUsersMessage;

import org.ralreren.common.annotation.ANNCommand;

/**
 * The match manager registered users (op 3859); each counts one.
 */
public class MatchManagerRegisterCommand implements Command {

	@Override
	@ANNCommand(MatchUsersMessage.class)
	public void execute(Object message) {
		try {
			MatchUsersMessage res = (MatchUsersMessage) message;
			List<String> ids = res.getUserIds();
			// The count passed is the list size: three ids count 3, and an empty list counts 0
			// with an empty array.
			if (BasicApplication.getInstance().updateMatchUsers(res.getItemAction(), ids.size(),
					ids.toArray(new String[0]))) {
				HallGrid.refresh(BasicActivity.PAGE_MATCH);
			}
		} catch (Exception e) {
			Log.e("r-3859", String.valueOf(message));
		}
	}

}
