/*
 * Handles a successful platform login for a guest: it builds a local user from the returned id,
 * resets session state, starts the board screen marked as guest, and then reports success to the
 * top activity if that activity is a LoginListener. Result codes other than zero are not handled.
 */
package com.veldaren.android.command;

import android.app.Activity;
import android.content.Intent;

import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.baseapp.listener.LoginListener;
import com.veldaren.android.data.LocalUser;
import com.veldaren.android.message.login.PlatformLoginResponse;

import org.ralreren.common.annotation.ANNCommand;

public class GuestLoginCommand implements Command {

	/**
	 * The new user is set before clear is called, the gag time and the initialized flag are then
	 * reset, and only after that is the board screen started.
	 */
	private void dealWithLogin(String userId) {
		LocalUser user = new LocalUser();
		user.setUserId(userId);
		user.setAlias(userId);
		user.setImageId("U10001");
		user.setUserType(-1);
		BasicApplication.getInstance().setUser(user);
		BasicApplication.getInstance().clear();
		BasicApplication.getInstance().setGagTime(0);
		BasicApplication.getInstance().setInitialized(false);
		startMain(userId);
	}

	private void adviceLogin(boolean succeed) {
		Activity act = BasicApplication.getInstance().getPopActivity();
		if (act instanceof LoginListener)
			((LoginListener) act).onLogin(succeed);
	}

	private void startMain(String userId) {
		String packageName = BasicApplication.getInstance().getPackageName();
		Intent intent = new Intent(packageName + ".BoardActivity");
		intent.putExtra("userId", userId);
		intent.putExtra("guest", true);
		// The new-task flag is needed because the activity is started through the application
		// context rather than from an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		BasicApplication.getInstance().getApplicationContext().startActivity(intent);
	}

	@Override
	@ANNCommand(PlatformLoginResponse.class)
	public void execute(Object message) {
		PlatformLoginResponse res = (PlatformLoginResponse) message;
		int errCode = res.getResult();
		switch (errCode) {
		case 0: {
			dealWithLogin(res.getUserId());
			adviceLogin(true);
			break;
		}
		}
	}

}
