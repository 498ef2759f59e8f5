/*
 * Builds a fresh LocalUser from the logged-in user's own info and installs it as the application's
 * user. It then adds a tip for this same user to the shared tip list through
 * UserListCommand.createTip, so the user appears among the tips like any other.
 */
package com.veldaren.android.command;

import android.util.Log;

import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.data.LocalUser;
import com.veldaren.android.message.user.UserInfo;

import org.ralreren.common.annotation.ANNCommand;

/**
 * The logged-in user's own info (op 105), sent after a platform login and before op 115.
 */
public class UserInfoCommand implements Command {

	@Override
	@ANNCommand(UserInfo.class)
	public void execute(Object message) {
		try {
			UserInfo info = (UserInfo) message;
			// A new object each time, so gold, copper, diamond and initialization start at zero
			// here instead of keeping values from an earlier user object.
			LocalUser user = new LocalUser();
			user.setUserId(info.getUserId());
			user.setAlias(info.getAlias());
			user.setLevel(info.getLevel());
			user.setImageId(info.getImageId());
			user.setUserType(info.getUserType());
			// setSetting unpacks the bit field into the four sound and play flags, replacing their
			// default of on.
			user.setSetting(info.getSetting());
			BasicApplication.getInstance().setUser(user);
			BasicApplication.getInstance().addUserTip(UserListCommand.createTip(info));
		} catch (Exception e) {
			Log.e("r-105", String.valueOf(message));
		}
	}

}
