/*
 * Adds one new room summary to the application's room list and always redraws the room page
 * afterwards, with no check of whether the room was already listed.
 */
package com.veldaren.android.command;

import android.util.Log;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.message.room.RoomSummary;

import org.ralreren.common.annotation.ANNCommand;

/**
 * A new room (op 108).
 */
public class RoomSummaryCommand implements Command {

	@Override
	@ANNCommand(RoomSummary.class)
	public void execute(Object message) {
		try {
			// A body that is not a RoomSummary fails this cast, so nothing is added and no redraw
			// happens.
			BasicApplication.getInstance().addRoom((RoomSummary) message);
			HallGrid.refresh(BasicActivity.PAGE_ROOM);
		} catch (Exception e) {
			Log.e("r-108", String.valueOf(message));
		}
	}

}
