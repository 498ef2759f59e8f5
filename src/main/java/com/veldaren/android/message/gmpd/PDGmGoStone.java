/*
 * Records one move for a room: the moving user, that user's remaining time and a position encoded
 * as a string, each tagged with an id from 1 to 4. The accessors store and return values
 * unchanged.
 */
package com.veldaren.android.message.gmpd;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 黑白下棋
 * 剩余时间信息,位置信息
 */
@ANNType(PDGmGoStone.class)
public class PDGmGoStone {
	
	@ANNInteger(id = 1)
	private int roomid; 		//用户所在房间号
	
	@ANNString(id = 2)
	private String userid; 		//下棋方
	
	@ANNInteger(id = 3)
	private int leftTime; 		//下方剩余时间
	
	/**
	 * The position travels as free text, and its format is not checked here.
	 */
	@ANNString(id = 4)
	private String stnmvstr; 	//位置信息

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

	public int getLeftTime() {
		return leftTime;
	}

	public void setLeftTime(int leftTime) {
		this.leftTime = leftTime;
	}

	public String getStnmvstr() {
		return stnmvstr;
	}

	public void setStnmvstr(String stnmvstr) {
		this.stnmvstr = stnmvstr;
	}
}
