/*
 * Announces a match start for a room with two participant ids and a nested CGmConsultion of
 * settings, using the same kinds and ids 1–4 as PDNMGMStartMsg. It declares no constructor, so
 * Java supplies the default one and fields start at 0 or null.
 */
package com.veldaren.android.message.gmwzq;

import com.veldaren.android.message.common.CGmConsultion;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNSequence;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 信息说明:比赛开始 
 */
@ANNType(WZQNMGMStartMsg.class)
public class WZQNMGMStartMsg {

	@ANNInteger(id=1)
	private int roomid ;//房间号
	
	@ANNString(id=2)
	private String fstusid ;//第一个参加者的玩家id
	
	@ANNString(id=3)
	private String sctusid ;//第二个参赛者的玩家id
	
	/**
	 * The getter returns the same object that was set, not a copy.
	 */
	@ANNSequence(id=4)
	private CGmConsultion playconsultion ;//比赛基本信息

	public int getRoomid() {
		return roomid;
	}

	public void setRoomid(int roomid) {
		this.roomid = roomid;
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

	public CGmConsultion getPlayconsultion() {
		return playconsultion;
	}

	public void setPlayconsultion(CGmConsultion playconsultion) {
		this.playconsultion = playconsultion;
	}
	
	
}
