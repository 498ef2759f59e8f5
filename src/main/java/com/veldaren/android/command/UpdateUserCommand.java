/*
 * Forwards the integer result of a profile update to the listener registered on the main activity.
 * Nothing is stored here: the result reaches the UI only through that listener.
 */
package com.veldaren.android.command;

import android.util.Log;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;

import org.ralreren.common.annotation.ANNCommand;

/**
 * Reply to the profile update (op 53): 0 ok, 3008 duplicated alias.
 */
public class UpdateUserCommand implements Command {

	@Override
	@ANNCommand(Integer.class)
	public void execute(Object message) {
		try {
			// A null body throws on unboxing and a non-Integer body fails the cast; both end in
			// the log below.
			int result = ((Integer) message).intValue();
			BasicActivity act = BasicApplication.getInstance().getMainActivity();
			// With no main activity or no listener set, the result is dropped, not kept for later.
			if (act != null && act.getUpdateUserListener() != null) {
				act.getUpdateUserListener().onUpdate(result);
			}
		} catch (Exception e) {
			Log.e("r-54", String.valueOf(message));
		}
	}

}
