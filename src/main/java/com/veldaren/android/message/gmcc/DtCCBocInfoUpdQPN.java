/*
 * Holds a roomid, three more ints and nine strings at ids 1 to 13. Compared with DtCCBocInfoUpd,
 * it drops the faceid and level strings, tmsec and tmsct. It adds rmbocmnger, two usgrp strings,
 * rmstatus, gmdate and gmovermark. Because of this, the ids of shared names shift; for example,
 * tmall is 8 here and 9 there.
 */
package com.veldaren.android.message.gmcc;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

@ANNType(DtCCBocInfoUpdQPN.class)
public class DtCCBocInfoUpdQPN {

	@ANNInteger(id=1)
	private int roomid;
	
	@ANNString(id=2)
	private String rmbocmnger;
	
	@ANNString(id=3)
	private String usnkfst;
	
	/**
	 * The usnk and usgrp strings alternate, with the fst pair at ids 3-4 and the sct pair at 5-6.
	 */
	@ANNString(id=4)
	private String usgrpfst;
	
	@ANNString(id=5)
	private String usnksct;
	
	@ANNString(id=6)
	private String usgrpsct;
	
	@ANNString(id=7)
	private String gmname;
	
	@ANNInteger(id=8)
	private int tmall;
	
	@ANNInteger(id=9)
	private int tmstep;
	
	/**
	 * rmstatus is a plain int that defaults to 0, and no code here restricts its values.
	 */
	@ANNInteger(id=10)
	private int rmstatus;
	
	/**
	 * gmdate is kept as a string, so this class does no date parsing or format check.
	 */
	@ANNString(id=11)
	private String gmdate;
	
	@ANNString(id = 12)
	private String gmothernote;
	
	/**
	 * gmothernote and gmovermark take the last ids, 12 and 13, and both are null until set.
	 */
	@ANNString(id = 13)
	private String gmovermark;
	
	public int getRoomid() {
		return roomid;
	}

	public void setRoomid(int roomid) {
		this.roomid = roomid;
	}

	public String getRmbocmnger() {
		return rmbocmnger;
	}

	public void setRmbocmnger(String rmbocmnger) {
		this.rmbocmnger = rmbocmnger;
	}

	public String getUsnkfst() {
		return usnkfst;
	}

	public void setUsnkfst(String usnkfst) {
		this.usnkfst = usnkfst;
	}

	public String getUsgrpfst() {
		return usgrpfst;
	}

	public void setUsgrpfst(String usgrpfst) {
		this.usgrpfst = usgrpfst;
	}

	public String getUsnksct() {
		return usnksct;
	}

	public void setUsnksct(String usnksct) {
		this.usnksct = usnksct;
	}

	public String getUsgrpsct() {
		return usgrpsct;
	}

	public void setUsgrpsct(String usgrpsct) {
		this.usgrpsct = usgrpsct;
	}

	public String getGmname() {
		return gmname;
	}

	public void setGmname(String gmname) {
		this.gmname = gmname;
	}

	public int getTmall() {
		return tmall;
	}

	public void setTmall(int tmall) {
		this.tmall = tmall;
	}

	public int getTmstep() {
		return tmstep;
	}

	public void setTmstep(int tmstep) {
		this.tmstep = tmstep;
	}

	public int getRmstatus() {
		return rmstatus;
	}

	public void setRmstatus(int rmstatus) {
		this.rmstatus = rmstatus;
	}

	public String getGmdate() {
		return gmdate;
	}

	public void setGmdate(String gmdate) {
		this.gmdate = gmdate;
	}

	public String getGmothernote() {
		return gmothernote;
	}

	public void setGmothernote(String gmothernote) {
		this.gmothernote = gmothernote;
	}

	public String getGmovermark() {
		return gmovermark;
	}

	public void setGmovermark(String gmovermark) {
		this.gmovermark = gmovermark;
	}

}
