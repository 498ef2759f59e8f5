/*
 * Four ints at ids 1 to 4, held in plain fields with pass-through accessors and no checks.
 */
package com.veldaren.android.message.common;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNType;

/**
 * Game reward (op 40): result and the copper and diamond counts won.
 */
@ANNType(CGmRwdInfo.class)
public class CGmRwdInfo {

	@ANNInteger(id=1)
	private int roomid;

	/**
	 * gmrst is carried as a raw int; this class gives its values no meaning, so any mapping lives
	 * with the code that reads it.
	 */
	@ANNInteger(id=2)
	private int gmrst;

	@ANNInteger(id=3)
	private int copct;

	@ANNInteger(id=4)
	private int dmdct;

	public int getRoomid() {
		return roomid;
	}

	public void setRoomid(int roomid) {
		this.roomid = roomid;
	}

	public int getGmrst() {
		return gmrst;
	}

	public void setGmrst(int gmrst) {
		this.gmrst = gmrst;
	}

	public int getCopct() {
		return copct;
	}

	public void setCopct(int copct) {
		this.copct = copct;
	}

	public int getDmdct() {
		return dmdct;
	}

	public void setDmdct(int dmdct) {
		this.dmdct = dmdct;
	}
}
