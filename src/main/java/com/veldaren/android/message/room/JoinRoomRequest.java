/*
 * Carries only the id of the room to join; roomId reads 0 until setRoomId is called.
 */
package com.veldaren.android.message.room;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNType;

/**
 * Join a room (op 904).
 */
@ANNType(JoinRoomRequest.class)
public class JoinRoomRequest {

	@ANNInteger(id=1)
	private int roomId;

	public int getRoomId() {
		return roomId;
	}

	public void setRoomId(int roomId) {
		this.roomId = roomId;
	}
}
