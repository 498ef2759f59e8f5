/*
 * Marks the connection as alive by resetting BasicApplication's heartbeat count to 0.
 */
package com.veldaren.android.command;

import android.util.Log;

import com.veldaren.android.baseapp.BasicApplication;

import org.ralreren.common.annotation.ANNCommand;

/**
 * The answer to the heartbeat probe (op 2102), or a heartbeat from the server (op 2103), resets
 * the counter.
 */
public class HeartBeat1Command implements Command {

	@Override
	@ANNCommand(Integer.class)
	public void execute(Object message) {
		try {
			// The body is decoded as an Integer but never read.
			BasicApplication.getInstance().setHeartBeat(0);
		} catch (Exception e) {
			Log.e("r-2102/2103", String.valueOf(message));
		}
	}

}
