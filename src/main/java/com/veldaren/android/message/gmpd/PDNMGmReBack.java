/*
 * Describes a player's return after a disconnect in a room. It holds who came back, plus a
 * disconnect flag, remaining seconds and a cut count for each of the first and second
 * participants, and a final integer. Its fields match PDCTGmReBack in kind and in ids 1–9, only
 * named fst and sct instead of us1 and us2, so the two carry the same layout.
 */
package com.veldaren.android.message.gmpd;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 断线返回玩家用户信息
 */
@ANNType(PDNMGmReBack.class)
public class PDNMGmReBack {
	
	@ANNInteger(id=1)
	private int roomid ;//房间号
	
	@ANNString(id=2)
	private String loginUser ;//断线返回的人
	
	/**
	 * An unset flag reads as false, the not-disconnected value by its note.
	 */
	@ANNBoolean(id=3)
	private boolean fstusisdsnet ;//true 为断线
	
	@ANNBoolean(id=4)
	private boolean sctusisdsnet ;//true 为断线
	
	@ANNInteger(id=5)
	private int fstlefttime ;//第一个参加者的玩家的剩余下子时间（秒）
	
	@ANNInteger(id=6)
	private int sctlefttime  ;//第二个参加者的玩家的剩余下子时间（秒）
	
	@ANNInteger(id=7)
	private int fstusdsntcut ;//第一个参加者的玩家的断线 cut
	
	@ANNInteger(id=8)
	private int sctusdsntcut ;//第二个参加者的玩家的断线 cut
	
	/**
	 * Id 9 has no note here, and it reads 0 when never set.
	 */
	@ANNInteger(id=9)
	private int actusturn ;
	
	
	
	
	
	
	public PDNMGmReBack() {
		super();
	}
	public int getRoomid() {
		return roomid;
	}
	public void setRoomid(int roomid) {
		this.roomid = roomid;
	}
	public String getLoginUser() {
		return loginUser;
	}
	public void setLoginUser(String loginUser) {
		this.loginUser = loginUser;
	}
	public boolean isFstusisdsnet() {
		return fstusisdsnet;
	}
	public void setFstusisdsnet(boolean fstusisdsnet) {
		this.fstusisdsnet = fstusisdsnet;
	}
	public boolean isSctusisdsnet() {
		return sctusisdsnet;
	}
	public void setSctusisdsnet(boolean sctusisdsnet) {
		this.sctusisdsnet = sctusisdsnet;
	}
	public int getFstlefttime() {
		return fstlefttime;
	}
	public void setFstlefttime(int fstlefttime) {
		this.fstlefttime = fstlefttime;
	}
	public int getSctlefttime() {
		return sctlefttime;
	}
	public void setSctlefttime(int sctlefttime) {
		this.sctlefttime = sctlefttime;
	}
	public int getFstusdsntcut() {
		return fstusdsntcut;
	}
	public void setFstusdsntcut(int fstusdsntcut) {
		this.fstusdsntcut = fstusdsntcut;
	}
	public int getSctusdsntcut() {
		return sctusdsntcut;
	}
	public void setSctusdsntcut(int sctusdsntcut) {
		this.sctusdsntcut = sctusdsntcut;
	}
	public int getActusturn() {
		return actusturn;
	}
	public void setActusturn(int actusturn) {
		this.actusturn = actusturn;
	}
	
	
}
