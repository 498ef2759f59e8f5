/*
 * Drops a destroyed room's bet and its row from BasicApplication, then redraws the room page.
 */
package com.veldaren.android.command;

import android.util.Log;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;

import org.ralreren.common.annotation.ANNCommand;

/**
 * A room was destroyed (op 991): the body is the room id. Its row and bet go.
 */
public class DestroyRoomCommand implements Command {

	@Override
	@ANNCommand(Integer.class)
	public void execute(Object message) {
		try {
			int roomId = ((Integer) message).intValue();
			// The bet is removed whether or not the room was known. The grid is redrawn only when
			// removeRoom returns true.
			BasicApplication.getInstance().removeBetInfo(roomId);
			if (BasicApplication.getInstance().removeRoom(roomId)) {
				HallGrid.refresh(BasicActivity.PAGE_ROOM);
			}
		} catch (Exception e) {
			Log.e("r-991", String.valueOf(message));
		}
	}

}
