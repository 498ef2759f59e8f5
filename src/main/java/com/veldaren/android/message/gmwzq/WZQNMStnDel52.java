/*
 * Records one participant's deletion of a stone in a room: who deleted it, the remaining time and
 * count after the deletion, and an integer index of the removed stone, tagged with ids 1–5. The
 * accessors store and return values with no checks.
 */
package com.veldaren.android.message.gmwzq;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 信息说明:裁判删除52棋子
 */

@ANNType(WZQNMStnDel52.class)
public class WZQNMStnDel52 {
	
	@ANNInteger(id=1)
	private int roomid ;//房间号
	
	@ANNString(id=2)
	private String userid ;//删除参加方id
	
	@ANNInteger(id=3)
	private int lefttime ;//删除子后剩余下子时间
	
	@ANNInteger(id=4)
	private int leftsct ;//删除子后剩余读秒数
	
	/**
	 * The index is a plain int with no range check, so 0 is both the default and a value a caller
	 * may set.
	 */
	@ANNInteger(id=5)
	private int stnidx ;//被删除的52棋子的标记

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

	public int getStnidx() {
		return stnidx;
	}

	public void setStnidx(int stnidx) {
		this.stnidx = stnidx;
	}
	
	
	
}
