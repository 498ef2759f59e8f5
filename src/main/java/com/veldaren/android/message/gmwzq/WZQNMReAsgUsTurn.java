/*
 * Carries a room number, a user id and the first and second participants' ids, tagged with ids 1–4
 * and reached through plain accessors.
 */
package com.veldaren.android.message.gmwzq;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 信息说明:服务器告诉房间里第一个参加比赛的人，你可以开始拿黑白棋，现在要选择的消息
 */
@ANNType(WZQNMReAsgUsTurn.class)
public class WZQNMReAsgUsTurn {
	
	@ANNInteger(id=1)
	private int roomid ;//房间号
	
	/**
	 * Nothing here ties userid to either participant id, so a reader must compare the strings to
	 * tell which participant it names.
	 */
	@ANNString(id=2)
	private String userid ;//玩家id
	
	@ANNString(id=3)
	private String fstusid ;//第一个参加者的玩家id
	
	@ANNString(id=4)
	private String sctusid ;//第二个参赛者的玩家id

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

	public String getFstusid() {
		return fstusid;
	}

	public void setFstusid(String fstusid) {
		this.fstusid = fstusid;
	}

	public String getSctusid() {
		return sctusid;
	}

	public void setSctusid(String sctusid) {
		this.sctusid = sctusid;
	}

	
}
