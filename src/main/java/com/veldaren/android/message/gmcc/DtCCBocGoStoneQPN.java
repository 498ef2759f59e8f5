/*
 * Carries the same four ints as DtCCStonePos (scrx, scry, dstx, dsty), but flat and shifted up one
 * id, so roomid can take id 1.
 */
package com.veldaren.android.message.gmcc;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNType;

@ANNType(DtCCBocGoStoneQPN.class)
public class DtCCBocGoStoneQPN {

	@ANNInteger(id=1)
	private int roomid;
	
	@ANNInteger(id=2)
	private int scrx;
	
	@ANNInteger(id=3)
	private int scry;
	
	/**
	 * Nothing here checks these ints against each other or against any range, and each defaults to
	 * 0.
	 */
	@ANNInteger(id=4)
	private int dstx;

	@ANNInteger(id=5)
	private int dsty;

	public int getRoomid() {
		return roomid;
	}

	public void setRoomid(int roomid) {
		this.roomid = roomid;
	}

	public int getScrx() {
		return scrx;
	}

	public void setScrx(int scrx) {
		this.scrx = scrx;
	}

	public int getScry() {
		return scry;
	}

	public void setScry(int scry) {
		this.scry = scry;
	}

	public int getDstx() {
		return dstx;
	}

	public void setDstx(int dstx) {
		this.dstx = dstx;
	}

	public int getDsty() {
		return dsty;
	}

	public void setDsty(int dsty) {
		this.dsty = dsty;
	}

}
