/*
 * Handles a platform login response by result code. Codes 0 and 3006 reset session state, start
 * the board screen and report success, while 3002 and 3003 alert an invalid password and 3007
 * shows how long the account is kicked out. Each failure case then reports failure to the top
 * activity if it is a LoginListener, and other codes do nothing.
 */
package com.veldaren.android.command;

import android.app.Activity;
import android.content.Intent;

import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.baseapp.listener.LoginListener;
import com.veldaren.android.message.login.PlatformLoginResponse;

import org.ralreren.common.annotation.ANNCommand;

public class PlatformLoginCommand implements Command {

	/**
	 * Unlike the guest path, no user is built here: the stored user is cleared before the board
	 * screen is started with only the user id.
	 */
	private void dealWithLogin(String userId) {
		BasicApplication.getInstance().setUser(null);
		BasicApplication.getInstance().clear();
		BasicApplication.getInstance().setGagTime(0);
		BasicApplication.getInstance().setInitialized(false);
		startMain(userId);
	}

	/**
	 * Treats the limit as seconds and reports it in the largest whole unit: 90000 gives 1 day,
	 * 7200 gives 2 hours, 150 gives 2 minutes and 45 gives 45 seconds.
	 */
	private void dealWithKickout(int kickoutTime) {
		Activity act = BasicApplication.getInstance().getPopActivity();
		String error;
		int t = kickoutTime / 86400;
		if (t > 0) {
			error = act.getResources().getString(R.string.errKickoutDay);
			error = String.format(error, t);
			BasicApplication.getInstance().alert(error);
		} else {
			t = kickoutTime / 3600;
			if (t > 0) {
				error = act.getResources().getString(R.string.errKickoutHour);
				error = String.format(error, t);
				BasicApplication.getInstance().alert(error);
			} else {
				t = kickoutTime / 60;
				if (t > 0) {
					error = act.getResources().getString(R.string.errKickoutMin);
					error = String.format(error, t);
					BasicApplication.getInstance().alert(error);
				} else {
					error = act.getResources().getString(R.string.errKickoutSec);
					error = String.format(error, kickoutTime);
					BasicApplication.getInstance().alert(error);
				}
			}
		}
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
		// The new-task flag is needed because the activity is started from the application
		// context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		BasicApplication.getInstance().getApplicationContext().startActivity(intent);
	}

	@Override
	@ANNCommand(PlatformLoginResponse.class)
	public void execute(Object message) {
		PlatformLoginResponse res = (PlatformLoginResponse) message;
		int errCode = res.getResult();
		switch (errCode) {
		case 0:
		case 3006: {
			dealWithLogin(res.getUserId());
			adviceLogin(true);
			break;
		}
		case 3002:
		case 3003: {
			BasicApplication.getInstance().alert(R.string.errInvalidPassword);
			adviceLogin(false);
			break;
		}
		case 3007: {
			dealWithKickout(res.getLimitTime());
			adviceLogin(false);
			break;
		}
		}
	}

}
