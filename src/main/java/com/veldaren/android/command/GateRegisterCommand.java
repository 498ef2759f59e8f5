/*
 * Forwards the registration result code to RegisterActivity.onRegister.
 */
package com.veldaren.android.command;

import android.util.Log;

import com.veldaren.android.register.RegisterActivity;

import org.ralreren.common.annotation.ANNCommand;

/**
 * Registration result (op 302): 0 ok, 1 busy, 2 duplicated id, 3 duplicated alias.
 */
public class GateRegisterCommand implements Command {

	@Override
	@ANNCommand(Integer.class)
	public void execute(Object message) {
		try {
			// A null or non-Integer body fails here and is logged, so onRegister never receives
			// it.
			RegisterActivity.onRegister(((Integer) message).intValue());
		} catch (Exception e) {
			Log.e("r-302", String.valueOf(message));
		}
	}

}
