/*
 * Groups a room id with the list of its changed properties. The sequence annotation's type fixes
 * each element as a RoomPropertyInfo.
 */
package com.veldaren.android.message.room;

import java.util.List;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNSequenceOf;
import org.ralreren.common.annotation.ANNType;

/**
 * Changed properties of one room (op 119 element).
 */
@ANNType(RoomPropertyMessage.class)
public class RoomPropertyMessage {

	@ANNInteger(id=1)
	private int roomId;

	@ANNSequenceOf(id=2, type=RoomPropertyInfo.class)
	private List<RoomPropertyInfo> props;

	public int getRoomId() {
		return roomId;
	}

	public void setRoomId(int roomId) {
		this.roomId = roomId;
	}

	/**
	 * The list is stored and returned as the same reference, not a copy. It reads null until set.
	 */
	public List<RoomPropertyInfo> getProps() {
		return props;
	}

	public void setProps(List<RoomPropertyInfo> props) {
		this.props = props;
	}
}
