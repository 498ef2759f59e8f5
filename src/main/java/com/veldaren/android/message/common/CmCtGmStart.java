/*
 * Mutable holder of eleven annotated fields: seven ints, two strings and two booleans. Nothing
 * ties the fields together, and each getter returns exactly what its setter last stored, with no
 * checks or conversions.
 */
package com.veldaren.android.message.common;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * The type annotation names this class itself, as it does in every class here.
 */
@ANNType(CmCtGmStart.class)
public class CmCtGmStart {

	/**
	 * Field annotation ids run from 1 to 11 with no gaps or repeats, so the next free id is 12.
	 */
	@ANNInteger(id = 1)
	private int roomid;
	
	@ANNString(id = 2)
	private String gmseqid;
	
	@ANNString(id = 3)
	private String firstusid;
	
	/**
	 * Booleans default to false, so an instance whose setter was never called reads false.
	 */
	@ANNBoolean(id = 4)
	private boolean blattachgm;

	
	/**
	 * The four time-prefixed ints are independent. Nothing here checks their ranges or relations,
	 * and each defaults to 0.
	 */
	@ANNInteger(id = 5)
	private int timeall;
	
	@ANNInteger(id = 6)
	private int timestep;
	
	@ANNInteger(id = 7)
	private int timesecond;
	
	@ANNInteger(id = 8)
	private int timesecondcount;
	
	@ANNBoolean(id=9)
	private boolean blcansysjudge;
	
	@ANNInteger(id=10)
	private int goroad;
	
	@ANNInteger(id=11)
	private int goeatwin;
	
	
	public int getRoomid() {
		return roomid;
	}

	public void setRoomid(int roomid) {
		this.roomid = roomid;
	}

	public String getGmseqid() {
		return gmseqid;
	}

	/**
	 * Stores the reference unchanged, null included. No default string is assigned, so the field
	 * stays null until it is set.
	 */
	public void setGmseqid(String gmseqid) {
		this.gmseqid = gmseqid;
	}

	public String getFirstusid() {
		return firstusid;
	}

	public void setFirstusid(String firstusid) {
		this.firstusid = firstusid;
	}

	public boolean isBlattachgm() {
		return blattachgm;
	}

	public void setBlattachgm(boolean blattachgm) {
		this.blattachgm = blattachgm;
	}

	public int getTimeall() {
		return timeall;
	}

	public void setTimeall(int timeall) {
		this.timeall = timeall;
	}

	public int getTimestep() {
		return timestep;
	}

	public void setTimestep(int timestep) {
		this.timestep = timestep;
	}

	public int getTimesecond() {
		return timesecond;
	}

	public void setTimesecond(int timesecond) {
		this.timesecond = timesecond;
	}

	public int getTimesecondcount() {
		return timesecondcount;
	}

	public void setTimesecondcount(int timesecondcount) {
		this.timesecondcount = timesecondcount;
	}

	public boolean isBlcansysjudge() {
		return blcansysjudge;
	}

	public void setBlcansysjudge(boolean blcansysjudge) {
		this.blcansysjudge = blcansysjudge;
	}

	public int getGoroad() {
		return goroad;
	}

	public void setGoroad(int goroad) {
		this.goroad = goroad;
	}

	public int getGoeatwin() {
		return goeatwin;
	}

	public void setGoeatwin(int goeatwin) {
		this.goeatwin = goeatwin;
	}


}
