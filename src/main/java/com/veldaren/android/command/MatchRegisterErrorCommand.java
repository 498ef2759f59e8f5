/*
 * Alerts the user to a refused match registration, with a dedicated text for code 17002.
 */
package com.veldaren.android.command;

import android.util.Log;

import com.veldaren.android.baseapp.BasicApplication;

import org.ralreren.common.annotation.ANNCommand;

/**
 * Match registration refused (op 3818): the body is the error code.
 */
public class MatchRegisterErrorCommand implements Command {

	@Override
	@ANNCommand(Integer.class)
	public void execute(Object message) {
		try {
			int code = ((Integer) message).intValue();
			BasicApplication app = BasicApplication.getInstance();
			// 17002: already registered. Other codes show with the generic text.
			switch (code) {
			case 17002:
				// The dedicated text uses the one-argument alert. Other codes, for example 17005,
				// get the generic text with the code.
				app.alert(R.string.errMatchDulReg);
				break;
			default:
				app.alert(R.string.msg_opefail_req, code);
				break;
			}
		} catch (Exception e) {
			Log.e("r-3818", String.valueOf(message));
		}
	}

}
