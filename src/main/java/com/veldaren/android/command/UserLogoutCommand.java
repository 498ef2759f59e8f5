/*
 * Removes from the application's tip list the tip of the user whose id is the message body.
 */
package com.veldaren.android.command;

import android.util.Log;

import com.veldaren.android.baseapp.BasicApplication;

import org.ralreren.common.annotation.ANNCommand;

/**
 * A user logged out (op 106): the body is the user id.
 */
public class UserLogoutCommand implements Command {

	@Override
	@ANNCommand(String.class)
	public void execute(Object message) {
		try {
			// A non-String body fails the cast and removes nothing.
			BasicApplication.getInstance().removeUserTip((String) message);
		} catch (Exception e) {
			Log.e("r-106", String.valueOf(message));
		}
	}

}
