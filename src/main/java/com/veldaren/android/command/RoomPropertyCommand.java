/*
 * Passes a list of room property changes to the application's updateRoom, which reports whether
 * any row changed. The room page is redrawn only on true, so a message that changes nothing causes
 * no redraw.
 */
package com.veldaren.android.command;

import java.util.List;

import android.util.Log;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.message.room.RoomPropertyMessage;

import org.ralreren.common.annotation.ANNCommand;

/**
 * Changed room properties (op 119); the grid is redrawn only when a row changed.
 */
public class RoomPropertyCommand implements Command {

	@Override
	@ANNCommand({List.class, RoomPropertyMessage.class})
	public void execute(Object message) {
		try {
			// Only the List type is checked by this cast; elements are read as RoomPropertyMessage
			// inside updateRoom, where a wrong element type would throw and end up in the log
			// below.
			@SuppressWarnings("unchecked")
			List<RoomPropertyMessage> props = (List<RoomPropertyMessage>) message;
			if (BasicApplication.getInstance().updateRoom(props)) {
				HallGrid.refresh(BasicActivity.PAGE_ROOM);
			}
		} catch (Exception e) {
			Log.e("r-119", String.valueOf(message));
		}
	}

}
