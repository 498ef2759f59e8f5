/*
 * Groups a roomid with two nested objects, CCNMTimeConsultion at id 2 and CCNMBasicConsultion at
 * id 3. This class is itself nested in CCNMGMConsultionLkOn.
 */
package com.veldaren.android.message.gmcc;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNSequence;
import org.ralreren.common.annotation.ANNType;

@ANNType(CCNMGameConsultion.class)
public class CCNMGameConsultion {

	@ANNInteger(id = 1)
	private int roomid;

	/**
	 * Both nested fields start null. Until they are set, getTmimeconsobj and getBasicconsobj
	 * return null, so a caller must set both before reading their members.
	 */
	@ANNSequence(id=2)
	private CCNMTimeConsultion tmimeconsobj;
	
	@ANNSequence(id=3)
	private CCNMBasicConsultion basicconsobj;

	public int getRoomid() {
		return roomid;
	}

	public void setRoomid(int roomid) {
		this.roomid = roomid;
	}

	public CCNMTimeConsultion getTmimeconsobj() {
		return tmimeconsobj;
	}

	public void setTmimeconsobj(CCNMTimeConsultion tmimeconsobj) {
		this.tmimeconsobj = tmimeconsobj;
	}

	public CCNMBasicConsultion getBasicconsobj() {
		return basicconsobj;
	}

	public void setBasicconsobj(CCNMBasicConsultion basicconsobj) {
		this.basicconsobj = basicconsobj;
	}
		



}
