/*
 * Room id, a count and a flag at ids 1 to 3, with pass-through accessors.
 */
package com.veldaren.android.message.common;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNType;

/**
 * Contest-room ready (op 5001).
 */
@ANNType(CmCtGmReady.class)
public class CmCtGmReady {

	@ANNInteger(id=1)
	private int roomid;

	/**
	 * Unchecked int; a negative count is stored as given.
	 */
	@ANNInteger(id=2)
	private int count;

	@ANNBoolean(id=3)
	private boolean isaddgm;

	public int getRoomid() {
		return roomid;
	}

	public void setRoomid(int roomid) {
		this.roomid = roomid;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * The boolean getter is named isIsaddgm because the field name already begins with "is".
	 */
	public boolean isIsaddgm() {
		return isaddgm;
	}

	public void setIsaddgm(boolean isaddgm) {
		this.isaddgm = isaddgm;
	}
}
