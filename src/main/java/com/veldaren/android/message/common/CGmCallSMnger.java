/*
 * Plain holder for four fields tagged ids 1 to 4 in declaration order. Getters and setters pass
 * values through unchanged, with no validation.
 */
package com.veldaren.android.message.common;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * Call for the system manager (op 2008).
 */
@ANNType(CGmCallSMnger.class)
public class CGmCallSMnger {

	@ANNInteger(id=1)
	private int roomid;

	/**
	 * The String fields are null until set, while the ints default to 0.
	 */
	@ANNString(id=2)
	private String userid;

	@ANNInteger(id=3)
	private int calltype;

	/**
	 * calldsc is a String carried alongside calltype; this class neither relates nor checks the
	 * two.
	 */
	@ANNString(id=4)
	private String calldsc;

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

	public int getCalltype() {
		return calltype;
	}

	public void setCalltype(int calltype) {
		this.calltype = calltype;
	}

	public String getCalldsc() {
		return calldsc;
	}

	public void setCalldsc(String calldsc) {
		this.calldsc = calldsc;
	}
}
