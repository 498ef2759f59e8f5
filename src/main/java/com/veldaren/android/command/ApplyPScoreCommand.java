/*
 * Handles the queue-request reply by calling switchMatchText on the main activity when one exists.
 */
package com.veldaren.android.command;

import android.util.Log;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;

import org.ralreren.common.annotation.ANNCommand;

/**
 * Reply to the personal-score queue request (op 3551); the body is ignored.
 */
public class ApplyPScoreCommand implements Command {

	@Override
	@ANNCommand(Integer.class)
	public void execute(Object message) {
		try {
			BasicActivity act = BasicApplication.getInstance().getMainActivity();
			if (act != null) {
				act.switchMatchText();
			}
		} catch (Exception e) {
			// Any failure, such as one thrown by switchMatchText, is logged with the body and not
			// rethrown.
			Log.e("r-3552", String.valueOf(message));
		}
	}

}
