/*
 * Holds a roomid, a loginUser string, two booleans, and two ints prefixed fst and sct. Each getter
 * returns the last value set, and the class enforces no link between the booleans and the int
 * fields.
 */
package com.veldaren.android.message.gmcc;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

@ANNType(CCNMGmReBack.class)
public class CCNMGmReBack {

	@ANNInteger(id=1)
	private int roomid;
	
	@ANNString(id = 2)
	private String loginUser;
	
	/**
	 * userisowner and ownerisfirst are independent flags, and both are false until set.
	 */
	@ANNBoolean(id=3)
	private boolean userisowner;
	
	@ANNBoolean(id=4)
	private boolean ownerisfirst;
	
	/**
	 * fstlefttime and sctlefttime sit at consecutive ids 5 and 6, with fst before sct, and both
	 * default to 0.
	 */
	@ANNInteger(id=5)
	private int fstlefttime;
	
	
	@ANNInteger(id=6)
	private int sctlefttime;
	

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

	public boolean isUserisowner() {
		return userisowner;
	}

	public void setUserisowner(boolean userisowner) {
		this.userisowner = userisowner;
	}

	public boolean isOwnerisfirst() {
		return ownerisfirst;
	}

	public void setOwnerisfirst(boolean ownerisfirst) {
		this.ownerisfirst = ownerisfirst;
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


}
