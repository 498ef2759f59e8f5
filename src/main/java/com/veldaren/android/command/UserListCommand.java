/*
 * Turns each online user's info into a LocalUserTip and adds it to the application, one call per
 * user. createTip is package-visible so the single-user commands build their tips the same way.
 */
package com.veldaren.android.command;

import java.util.List;

import android.util.Log;

import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.data.LocalUserTip;
import com.veldaren.android.message.user.UserInfo;

import org.ralreren.common.annotation.ANNCommand;

/**
 * Online users (op 101): one tip per user.
 */
public class UserListCommand implements Command {

	/**
	 * Copies only id, alias, level and the win and loss counts; any other UserInfo field is not
	 * kept in a tip.
	 */
	static LocalUserTip createTip(UserInfo info) {
		LocalUserTip tip = new LocalUserTip();
		tip.setUserId(info.getUserId());
		tip.setAlias(info.getAlias());
		tip.setLevel(info.getLevel());
		tip.setWinct(info.getWinct());
		tip.setLossct(info.getLossct());
		return tip;
	}

	@Override
	@ANNCommand({List.class, UserInfo.class})
	public void execute(Object message) {
		try {
			@SuppressWarnings("unchecked")
			List<UserInfo> users = (List<UserInfo>) message;
			// A null list throws and is logged; if a later element fails, the tips already added
			// stay added.
			for (UserInfo info : users) {
				BasicApplication.getInstance().addUserTip(createTip(info));
			}
		} catch (Exception e) {
			Log.e("r-101", String.valueOf(message));
		}
	}

}
