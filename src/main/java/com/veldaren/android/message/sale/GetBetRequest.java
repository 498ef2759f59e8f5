/*
 * Carries only the id of the room whose bets are requested; it reads 0 until setRoomId is called.
 */
package com.veldaren.android.message.sale;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNType;

/**
 * Ask for a room's bets (op 3102).
 */
@ANNType(GetBetRequest.class)
public class GetBetRequest {

	@ANNInteger(id=1)
	private int roomId;

	public int getRoomId() {
		return roomId;
	}

	public void setRoomId(int roomId) {
		this.roomId = roomId;
	}
}
