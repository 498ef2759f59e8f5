/*
 * Carries a room id, a grade flag and two text fields for the room's owner and rival. Because
 * grade is a boolean, its getter is named isGrade, following the JavaBeans form.
 */
package com.veldaren.android.message.room;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * Gobang room tip (op 50006).
 */
@ANNType(RoomTip.class)
public class RoomTip {

	@ANNInteger(id=1)
	private int roomId;

	/**
	 * An unset grade reads false, and an unset owner or rival reads null.
	 */
	@ANNBoolean(id=2)
	private boolean grade;

	@ANNString(id=3)
	private String roomOwner;

	@ANNString(id=4)
	private String roomRival;

	public int getRoomId() {
		return roomId;
	}

	public void setRoomId(int roomId) {
		this.roomId = roomId;
	}

	public boolean isGrade() {
		return grade;
	}

	public void setGrade(boolean grade) {
		this.grade = grade;
	}

	public String getRoomOwner() {
		return roomOwner;
	}

	public void setRoomOwner(String roomOwner) {
		this.roomOwner = roomOwner;
	}

	public String getRoomRival() {
		return roomRival;
	}

	public void setRoomRival(String roomRival) {
		this.roomRival = roomRival;
	}
}
