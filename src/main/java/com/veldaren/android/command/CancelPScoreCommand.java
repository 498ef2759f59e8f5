/*
 * Handles the queue-cancel reply by calling cancelMatchQueueText on the main activity when one
 * exists.
 */
package com.veldaren.android.command;

import android.util.Log;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;

import org.ralreren.common.annotation.ANNCommand;

/**
 * Reply to the personal-score queue cancel (op 3553); the body is ignored.
 */
public class CancelPScoreCommand implements Command {

	@Override
	@ANNCommand(Integer.class)
	public void execute(Object message) {
		try {
			BasicActivity act = BasicApplication.getInstance().getMainActivity();
			// Without a main activity there is nothing to update, and the reply is dropped.
			if (act != null) {
				act.cancelMatchQueueText();
			}
		} catch (Exception e) {
			Log.e("r-3554", String.valueOf(message));
		}
	}

}
