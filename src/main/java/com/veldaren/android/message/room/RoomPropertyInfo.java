/*
 * Holds one id and value pair for a room property. The value stays text whatever the property is,
 * so a caller must parse it, and it reads null until set.
 */
package com.veldaren.android.message.room;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * One room property: id as in BasicApplication.updateRoom, value as text.
 */
@ANNType(RoomPropertyInfo.class)
public class RoomPropertyInfo {

	@ANNInteger(id=1)
	private int id;

	@ANNString(id=2)
	private String value;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
