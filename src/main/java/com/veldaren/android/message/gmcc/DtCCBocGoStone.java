/*
 * Combines a roomid, a nested DtCCStonePos and two CmDtIntInt fields. DtCCBocGoStoneQPN carries
 * the same four position ints flat beside its roomid rather than nested.
 */
package com.veldaren.android.message.gmcc;

import com.veldaren.android.message.common.CmDtIntInt;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNSequence;
import org.ralreren.common.annotation.ANNType;

@ANNType(DtCCBocGoStone.class)
public class DtCCBocGoStone {

	@ANNInteger(id=1)
	private int roomid;
	
	@ANNSequence(id=2)
	private DtCCStonePos position;
	
	/**
	 * rdtminfo and bktminfo share the type CmDtIntInt but are separate fields, and all three
	 * nested fields start null.
	 */
	@ANNSequence(id=3)
	private CmDtIntInt rdtminfo;

	@ANNSequence(id=4)
	private CmDtIntInt bktminfo;
	

	public int getRoomid() {
		return roomid;
	}

	public void setRoomid(int roomid) {
		this.roomid = roomid;
	}

	public DtCCStonePos getPosition() {
		return position;
	}

	public void setPosition(DtCCStonePos position) {
		this.position = position;
	}


	public CmDtIntInt getRdtminfo() {
		return rdtminfo;
	}

	public void setRdtminfo(CmDtIntInt rdtminfo) {
		this.rdtminfo = rdtminfo;
	}

	public CmDtIntInt getBktminfo() {
		return bktminfo;
	}

	public void setBktminfo(CmDtIntInt bktminfo) {
		this.bktminfo = bktminfo;
	}



}
