/*
 * Holds one stone move in a contest room as seven flat fields at ids 1 to 7: a room id, a user id,
 * two timing ints, and the px, py, col triple that WZQStonePosition carries at its ids 1 to 3.
 */
package com.veldaren.android.message.gmwzq;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * Contest-room stone; flat, unlike WZQNMGOSTONE (ops 52001/52002).
 */
@ANNType(WZQCTGOSTONE.class)
public class WZQCTGOSTONE {

	@ANNInteger(id=1)
	private int roomid;

	@ANNString(id=2)
	private String userid;

	@ANNInteger(id=3)
	private int lefttime;

	@ANNInteger(id=4)
	private int leftsct;

	/**
	 * px, py and col sit at ids 5 to 7 here, not at 1 to 3 as in WZQStonePosition, so copying
	 * between the two classes must map fields by name, not by id.
	 */
	@ANNInteger(id=5)
	private int px;

	@ANNInteger(id=6)
	private int py;

	@ANNInteger(id=7)
	private int col;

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

	public int getLefttime() {
		return lefttime;
	}

	public void setLefttime(int lefttime) {
		this.lefttime = lefttime;
	}

	public int getLeftsct() {
		return leftsct;
	}

	public void setLeftsct(int leftsct) {
		this.leftsct = leftsct;
	}

	public int getPx() {
		return px;
	}

	public void setPx(int px) {
		this.px = px;
	}

	public int getPy() {
		return py;
	}

	public void setPy(int py) {
		this.py = py;
	}

	public int getCol() {
		return col;
	}

	public void setCol(int col) {
		this.col = col;
	}
}
