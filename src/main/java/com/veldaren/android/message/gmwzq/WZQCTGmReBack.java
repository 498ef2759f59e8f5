/*
 * Reports a room's countdown for a user who has not yet moved. For each of two participants it
 * carries a disconnect flag, remaining seconds, a leftsct count and a cut count, tagged with ids
 * 1–10. Unlike PDCTGmReBack it adds the two leftsct fields at ids 7–8, which moves the cut counts
 * to 9–10 and leaves out the turn integer. The two classes therefore share id numbering only up to
 * 6.
 */
package com.veldaren.android.message.gmwzq;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 信息说明:未下子倒计时信息
 */
@ANNType(WZQCTGmReBack.class)
public class WZQCTGmReBack {

	@ANNInteger(id = 1)
	private int roomid;// 房间号

	@ANNString(id = 2)
	private String loginUser;// 未下子的用户

	/**
	 * Booleans default to false until set.
	 */
	@ANNBoolean(id = 3)
	private boolean us1isdsnet; // true 为断线

	@ANNBoolean(id = 4)
	private boolean us2isdsnet;// true 为断线

	@ANNInteger(id = 5)
	private int us1lefttime;// 第一个参加者的玩家的剩余下子时间（秒）

	@ANNInteger(id = 6)
	private int us2lefttime;// 第二个参加者的玩家的剩余下子时间（秒）

	/**
	 * The per-player values sit in pairs at consecutive ids: 5 and 6, 7 and 8, and 9 and 10 each
	 * hold one value for the first participant and then the second.
	 */
	@ANNInteger(id = 7)
	private int us1leftsct;// 第一个参加者的玩家的剩余读秒的步数 leftsct

	@ANNInteger(id = 8)
	private int us2leftsct;// 第二个参加者的玩家的剩余读秒的步数 leftsct

	@ANNInteger(id = 9)
	private int us1dsntcut;// 第一个参加者的玩家的断线 cut

	@ANNInteger(id = 10)
	private int us2dsntcut;// 第二个参加者的玩家的断线 cut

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

	public boolean isUs1isdsnet() {
		return us1isdsnet;
	}

	public void setUs1isdsnet(boolean us1isdsnet) {
		this.us1isdsnet = us1isdsnet;
	}

	public boolean isUs2isdsnet() {
		return us2isdsnet;
	}

	public void setUs2isdsnet(boolean us2isdsnet) {
		this.us2isdsnet = us2isdsnet;
	}

	public int getUs1lefttime() {
		return us1lefttime;
	}

	public void setUs1lefttime(int us1lefttime) {
		this.us1lefttime = us1lefttime;
	}

	public int getUs2lefttime() {
		return us2lefttime;
	}

	public void setUs2lefttime(int us2lefttime) {
		this.us2lefttime = us2lefttime;
	}

	public int getUs1leftsct() {
		return us1leftsct;
	}

	public void setUs1leftsct(int us1leftsct) {
		this.us1leftsct = us1leftsct;
	}

	public int getUs2leftsct() {
		return us2leftsct;
	}

	public void setUs2leftsct(int us2leftsct) {
		this.us2leftsct = us2leftsct;
	}

	public int getUs1dsntcut() {
		return us1dsntcut;
	}

	public void setUs1dsntcut(int us1dsntcut) {
		this.us1dsntcut = us1dsntcut;
	}

	public int getUs2dsntcut() {
		return us2dsntcut;
	}

	public void setUs2dsntcut(int us2dsntcut) {
		this.us2dsntcut = us2dsntcut;
	}

}
