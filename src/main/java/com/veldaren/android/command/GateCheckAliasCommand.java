/*
 * Forwards the alias check result code to RegisterActivity.onCheckAlias.
 */
package com.veldaren.android.command;

import android.util.Log;

import com.veldaren.android.register.RegisterActivity;

import org.ralreren.common.annotation.ANNCommand;

/**
 * Alias check result (op 306): 0 free, 1 taken, 2 invalid.
 */
public class GateCheckAliasCommand implements Command {

	@Override
	@ANNCommand(Integer.class)
	public void execute(Object message) {
		try {
			// A null or non-Integer body throws here and is only logged, so onCheckAlias is not
			// called.
			RegisterActivity.onCheckAlias(((Integer) message).intValue());
		} catch (Exception e) {
			Log.e("r-306", String.valueOf(message));
		}
	}

}
