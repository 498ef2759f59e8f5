/*
 * Holds one stone-placement message for a room: an integer room number plus three nested objects,
 * a position and two time-info records of the same type. Setters store arguments as given and
 * getters return the same references, so a nested object changed after setting is seen through
 * this holder too.
 */
package com.veldaren.android.message.gmgo;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNSequence;
import org.ralreren.common.annotation.ANNType;

/**
 * 棋盘玩家的下子信息
 */
@ANNType(DtGoBocGoStone.class)
public class DtGoBocGoStone {
	
	@ANNInteger(id=1)
	private int roomid;//房间号：int
	
	@ANNSequence(id=2)
	private DtGoStnPosition position;//信息说明：DtGoStnPosition
	
	/**
	 * The two DtGoTimeInfo fields share a type and kind, so only their names and the ids 3 and 4
	 * set them apart.
	 */
	@ANNSequence(id=3)
	private DtGoTimeInfo bktminfo;//时间说明：DtGoTimeInfo
	
	@ANNSequence(id=4)
	private DtGoTimeInfo wttminfo;//时间说明：DtGoTimeInfo

	public int getRoomid() {
		return roomid;
	}

	public void setRoomid(int roomid) {
		this.roomid = roomid;
	}

	public DtGoStnPosition getPosition() {
		return position;
	}

	public void setPosition(DtGoStnPosition position) {
		this.position = position;
	}

	public DtGoTimeInfo getBktminfo() {
		return bktminfo;
	}

	public void setBktminfo(DtGoTimeInfo bktminfo) {
		this.bktminfo = bktminfo;
	}

	public DtGoTimeInfo getWttminfo() {
		return wttminfo;
	}

	public void setWttminfo(DtGoTimeInfo wttminfo) {
		this.wttminfo = wttminfo;
	}

}
