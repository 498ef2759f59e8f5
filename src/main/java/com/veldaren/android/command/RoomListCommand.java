/*
 * Takes the complete list of room summaries, hands it to the application to initialise its room
 * list, then redraws the room page of the hall grid. The redraw always follows, even for an empty
 * list.
 */
package com.veldaren.android.command;

import java.util.List;

import android.util.Log;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.message.room.RoomSummary;

import org.ralreren.common.annotation.ANNCommand;

/**
 * The room list (op 102) sent at login.
 */
public class RoomListCommand implements Command {

	@Override
	@ANNCommand({List.class, RoomSummary.class})
	public void execute(Object message) {
		try {
			// The cast checks only that the body is a List, because generic element types are
			// erased; a wrong element type surfaces later, when items are read as RoomSummary.
			@SuppressWarnings("unchecked")
			List<RoomSummary> rooms = (List<RoomSummary>) message;
			BasicApplication.getInstance().initRoomList(rooms);
			HallGrid.refresh(BasicActivity.PAGE_ROOM);
		} catch (Exception e) {
			Log.e("r-102", String.valueOf(message));
		}
	}

}
