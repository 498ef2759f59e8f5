/*
 * Mutable holder of a roomid, a loginUser string, paired fields prefixed us1 and us2 (one boolean
 * and two ints each), and one more int. Getters return what the setters stored. Nothing keeps the
 * us1 and us2 values in step with each other.
 */
package com.veldaren.android.message.gmcc;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

@ANNType(CCCTGmReBack.class)
public class CCCTGmReBack {

	/**
	 * roomid and loginUser take ids 1 and 2 here, the same ids they have in CCNMGmReBack.
	 */
	@ANNInteger(id = 1)
	private int roomid;

	@ANNString(id = 2)
	private String loginUser;
	
	/**
	 * The us1 and us2 fields come in pairs at consecutive ids (3-4, 5-6, 7-8), with us1 always
	 * first; keep that order if a pair is added.
	 */
	@ANNBoolean(id = 3)
	private boolean us1isdisnet;
	
	
	@ANNBoolean(id = 4)
	private boolean us2isdisnet;
	
	@ANNInteger(id = 5)
	private int us1lefttime;
	
	@ANNInteger(id = 6)
	private int us2lefttime;
	
	@ANNInteger(id = 7)
	private int us1dsnetcount;
	
	@ANNInteger(id = 8)
	private int us2dsnetcount;
	
	/**
	 * activeuser is a plain int that defaults to 0, and no code here limits it to particular
	 * values.
	 */
	@ANNInteger(id = 9)
	private int activeuser;
	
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

	public boolean isUs1isdisnet() {
		return us1isdisnet;
	}

	public void setUs1isdisnet(boolean us1isdisnet) {
		this.us1isdisnet = us1isdisnet;
	}

	public boolean isUs2isdisnet() {
		return us2isdisnet;
	}

	public void setUs2isdisnet(boolean us2isdisnet) {
		this.us2isdisnet = us2isdisnet;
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

	public int getUs1dsnetcount() {
		return us1dsnetcount;
	}

	public void setUs1dsnetcount(int us1dsnetcount) {
		this.us1dsnetcount = us1dsnetcount;
	}

	public int getUs2dsnetcount() {
		return us2dsnetcount;
	}

	public void setUs2dsnetcount(int us2dsnetcount) {
		this.us2dsnetcount = us2dsnetcount;
	}

	public int getActiveuser() {
		return activeuser;
	}

	public void setActiveuser(int activeuser) {
		this.activeuser = activeuser;
	}

}
