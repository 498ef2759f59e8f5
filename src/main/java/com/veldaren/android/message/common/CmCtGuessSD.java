/*
 * Room id and two flags at ids 1 to 3, with pass-through accessors.
 */
package com.veldaren.android.message.common;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNType;

/**
 * Contest-room guess of the first hand (op 5003).
 */
@ANNType(CmCtGuessSD.class)
public class CmCtGuessSD {

	@ANNInteger(id=1)
	private int roomid;

	/**
	 * blsingle and blquest are independent and both start false; nothing here stops both from
	 * being true at once.
	 */
	@ANNBoolean(id=2)
	private boolean blsingle;

	@ANNBoolean(id=3)
	private boolean blquest;

	public int getRoomid() {
		return roomid;
	}

	public void setRoomid(int roomid) {
		this.roomid = roomid;
	}

	public boolean isBlsingle() {
		return blsingle;
	}

	public void setBlsingle(boolean blsingle) {
		this.blsingle = blsingle;
	}

	public boolean isBlquest() {
		return blquest;
	}

	public void setBlquest(boolean blquest) {
		this.blquest = blquest;
	}
}
