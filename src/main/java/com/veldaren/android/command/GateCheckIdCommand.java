/*
 * Forwards the id check result code to RegisterActivity.onCheckId.
 */
package com.veldaren.android.command;

import android.util.Log;

import com.veldaren.android.register.RegisterActivity;

import org.ralreren.common.annotation.ANNCommand;

/**
 * Id check result (op 304): 0 free, 1 taken, 2 invalid.
 */
public class GateCheckIdCommand implements Command {

	@Override
	@ANNCommand(Integer.class)
	public void execute(Object message) {
		try {
			// A null or non-Integer body fails here and is only logged.
			RegisterActivity.onCheckId(((Integer) message).intValue());
		} catch (Exception e) {
			Log.e("r-304", String.valueOf(message));
		}
	}

}
