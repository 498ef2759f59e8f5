/*
 * Describes a player's return after a disconnect in a room, with ids 1–13. It holds
 * per-participant pairs of disconnect flags, remaining time, remaining count and cut counts, then
 * an error count, the current turn and a choice flag. It extends the layout of PDNMGmReBack with
 * the count and error fields. As a result its cut counts sit at ids 9–10 and its turn at 12, where
 * PDNMGmReBack uses 7–8 and 9.
 */
package com.veldaren.android.message.gmwzq;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 信息说明:断线返回
 */

@ANNType(WZQNMGmReBack.class)
public class WZQNMGmReBack {

	@ANNInteger(id = 1)
	private int roomid;// 房间号

	@ANNString(id = 2)
	private String loginUser;// 断线返回的人

	@ANNBoolean(id = 3)
	private boolean fstusisdsnet;// true 为断线

	@ANNBoolean(id = 4)
	private boolean sctusisdsnet;// true 为断线

	/**
	 * These time fields are named fstremtm and sctremtm rather than fstlefttime and sctlefttime as
	 * in PDNMGmReBack, although they hold the same kind of value and carry the same note.
	 */
	@ANNInteger(id = 5)
	private int fstremtm;// 第一个参加者的玩家的剩余下子时间（秒）

	@ANNInteger(id = 6)
	private int sctremtm; // 第二个参加者的玩家的剩余下子时间（秒）

	@ANNInteger(id = 7)
	private int fstsct;// 第一个参加者的玩家的剩余读秒数

	@ANNInteger(id = 8)
	private int sctsct;// 第二个参加者的玩家的剩余读秒数

	@ANNInteger(id = 9)
	private int fstusdsntcut;// 第一个参加者的玩家的断线 cut

	@ANNInteger(id = 10)
	private int sctusdsntcut;// 第二个参加者的玩家的断线 cut

	/**
	 * Starts at 0; nothing here bounds or increments it, so any count comes from whoever calls the
	 * setter.
	 */
	@ANNInteger(id = 11)
	private int fbterrct;// 错误的次数

	@ANNInteger(id = 12)
	private int actusturn;// 现在是哪一方下子

	/**
	 * Reads false, the initial state by its note, until setGmis52chged(true) is called.
	 */
	@ANNBoolean(id = 13)
	private boolean gmis52chged;// 是否选择黑白棋标志。false 为 初始状态，true 已经选择了黑白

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

	public int getFstremtm() {
		return fstremtm;
	}

	public void setFstremtm(int fstremtm) {
		this.fstremtm = fstremtm;
	}

	public int getSctremtm() {
		return sctremtm;
	}

	public void setSctremtm(int sctremtm) {
		this.sctremtm = sctremtm;
	}

	public int getFstsct() {
		return fstsct;
	}

	public void setFstsct(int fstsct) {
		this.fstsct = fstsct;
	}

	public int getSctsct() {
		return sctsct;
	}

	public void setSctsct(int sctsct) {
		this.sctsct = sctsct;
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

	public int getFbterrct() {
		return fbterrct;
	}

	public void setFbterrct(int fbterrct) {
		this.fbterrct = fbterrct;
	}

	public int getActusturn() {
		return actusturn;
	}

	public void setActusturn(int actusturn) {
		this.actusturn = actusturn;
	}

	public boolean isGmis52chged() {
		return gmis52chged;
	}

	public void setGmis52chged(boolean gmis52chged) {
		this.gmis52chged = gmis52chged;
	}

}
