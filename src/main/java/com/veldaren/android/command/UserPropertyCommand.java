/*
 * Rebuilds the changed user's tip and adds it to the application. Then, if the change concerns the
 * logged-in user, it copies alias and level into the stored LocalUser.
 */
package com.veldaren.android.command;

import android.util.Log;

import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.data.LocalUser;
import com.veldaren.android.message.user.UserInfo;

import org.ralreren.common.annotation.ANNCommand;

/**
 * A user changed (op 118): the tip is replaced, and for the self user alias and level follow.
 */
public class UserPropertyCommand implements Command {

	@Override
	@ANNCommand(UserInfo.class)
	public void execute(Object message) {
		try {
			UserInfo info = (UserInfo) message;
			BasicApplication.getInstance().addUserTip(UserListCommand.createTip(info));
			LocalUser user = BasicApplication.getInstance().getUser();
			// The null check covers the time when no user is set. The id from the message is the
			// one dereferenced, so a message with a null id throws here and is logged.
			if (user != null && info.getUserId().equals(user.getUserId())) {
				// Only alias and level follow; settings, currencies and the other self fields are
				// left as they are.
				user.setAlias(info.getAlias());
				user.setLevel(info.getLevel());
			}
		} catch (Exception e) {
			Log.e("r-118", String.valueOf(message));
		}
	}

}
