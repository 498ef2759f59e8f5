/*
 * Holds a room id, a user id and two int values, tagged ids 1 to 4 in declaration order, with
 * pass-through getters and setters.
 */
package com.veldaren.android.message.common;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * In-room heartbeat (op 2100).
 */
@ANNType(CGmHeartBeat.class)
public class CGmHeartBeat {

	@ANNInteger(id=1)
	private int roomid;

	@ANNString(id=2)
	private String userid;

	/**
	 * timeall and timesct are plain ints that this class neither checks nor relates; both are 0
	 * until set.
	 */
	@ANNInteger(id=3)
	private int timeall;

	@ANNInteger(id=4)
	private int timesct;

	public int getRoomid() {
		return roomid;
	}

	public void setRoomid(int roomid) {
		this.roomid = roomid;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public int getTimeall() {
		return timeall;
	}

	public void setTimeall(int timeall) {
		this.timeall = timeall;
	}

	public int getTimesct() {
		return timesct;
	}

	public void setTimesct(int timesct) {
		this.timesct = timesct;
	}
}
