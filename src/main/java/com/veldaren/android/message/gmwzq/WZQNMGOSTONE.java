/*
 * Records one participant's move in a room: the mover's id, the remaining time and remaining count
 * at the time of the move, and a nested WZQStonePosition, with ids 1–5. PDGmGoStone sends the
 * position as a string, but this type nests it as an object tagged as a sequence.
 */
package com.veldaren.android.message.gmwzq;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNSequence;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 信息说明:参加者下子信息
 */

@ANNType(WZQNMGOSTONE.class)
public class WZQNMGOSTONE {
	
	@ANNInteger(id=1)
	private int roomid ;//房间号
	
	@ANNString(id=2)
	private String userid ;//下子参加者id
	
	@ANNInteger(id=3)
	private int lefttime ;//下子时参加者剩余下子时间
	
	@ANNInteger(id=4)
	private int leftsct ;//下子时参加者剩余读秒数
	
	/**
	 * Null until setStnposition is called.
	 */
	@ANNSequence(id=5)
	private WZQStonePosition stnposition ;//下子落点
	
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
	public WZQStonePosition getStnposition() {
		return stnposition;
	}
	public void setStnposition(WZQStonePosition stnposition) {
		this.stnposition = stnposition;
	}
	
	
	
			
}
