/*
 * Turns a server error code into a user alert: codes 1 to 6 get their own text, and any other code
 * gets the generic failure text.
 */
package com.veldaren.android.command;

import android.util.Log;

import com.veldaren.android.baseapp.BasicApplication;

import org.ralreren.common.annotation.ANNCommand;

/**
 * Server error (op -1): the body is the error code.
 */
public class ErrorCommand implements Command {

	@Override
	@ANNCommand(Integer.class)
	public void execute(Object message) {
		try {
			int code = ((Integer) message).intValue();
			BasicApplication app = BasicApplication.getInstance();
			switch (code) {
			case 1:
				// The known codes pass 0 as the second argument. Only the default case passes the
				// code itself; for example, code 9 gives msg_opefail_req with 9.
				app.alert(R.string.errRoomFull, 0);
				break;
			case 2:
				app.alert(R.string.errRoomUserFull, 0);
				break;
			case 3:
				app.alert(R.string.errRoomInvalidPwd, 0);
				break;
			case 4:
				app.alert(R.string.errRoomInvalidOrg, 0);
				break;
			case 5:
				app.alert(R.string.errRoomKicked, 0);
				break;
			case 6:
				app.alert(R.string.errRoomRemoved, 0);
				break;
			default:
				// Other codes are shown after the generic text.
				app.alert(R.string.msg_opefail_req, code);
				break;
			}
		} catch (Exception e) {
			Log.e("r--1", String.valueOf(message));
		}
	}

}
