/*
 * Holds a roomid, eight strings and four tm-prefixed ints at ids 1 to 13. The order is three
 * strings suffixed fst, three suffixed sct, gmname, the four ints, then gmothernote. Several field
 * names also appear in DtCCBocInfoUpdQPN, but their ids differ; for example, gmname is 8 here and
 * 7 there.
 */
package com.veldaren.android.message.gmcc;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

@ANNType(DtCCBocInfoUpd.class)
public class DtCCBocInfoUpd {

	@ANNInteger(id=1)
	private int roomid;
	
	/**
	 * The fst and sct triples mirror each other at ids 2-4 and 5-7, in the same usnk, faceid,
	 * level order.
	 */
	@ANNString(id=2)
	private String usnkfst;
	
	@ANNString(id=3)
	private String faceidfst;
	
	@ANNString(id=4)
	private String levelfst;
	
	@ANNString(id=5)
	private String usnksct;
	
	@ANNString(id=6)
	private String faceidsct;
	
	@ANNString(id=7)
	private String levelsct;
	
	@ANNString(id=8)
	private String gmname;
	
	/**
	 * The four tm ints default to 0 and are stored without range checks.
	 */
	@ANNInteger(id=9)
	private int tmall;
	
	@ANNInteger(id=10)
	private int tmstep;
	
	@ANNInteger(id=11)
	private int tmsec;
	
	@ANNInteger(id=12)
	private int tmsct;
	
	/**
	 * gmothernote takes the last id, 13, after the ints; like every string here, it is null until
	 * set.
	 */
	@ANNString(id = 13)
	private String gmothernote;
	
	public int getRoomid() {
		return roomid;
	}

	public void setRoomid(int roomid) {
		this.roomid = roomid;
	}

	public String getUsnkfst() {
		return usnkfst;
	}

	public void setUsnkfst(String usnkfst) {
		this.usnkfst = usnkfst;
	}

	public String getFaceidfst() {
		return faceidfst;
	}

	public void setFaceidfst(String faceidfst) {
		this.faceidfst = faceidfst;
	}

	public String getLevelfst() {
		return levelfst;
	}

	public void setLevelfst(String levelfst) {
		this.levelfst = levelfst;
	}

	public String getUsnksct() {
		return usnksct;
	}

	public void setUsnksct(String usnksct) {
		this.usnksct = usnksct;
	}

	public String getFaceidsct() {
		return faceidsct;
	}

	public void setFaceidsct(String faceidsct) {
		this.faceidsct = faceidsct;
	}

	public String getLevelsct() {
		return levelsct;
	}

	public void setLevelsct(String levelsct) {
		this.levelsct = levelsct;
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

	public int getTmsec() {
		return tmsec;
	}

	public void setTmsec(int tmsec) {
		this.tmsec = tmsec;
	}

	public int getTmsct() {
		return tmsct;
	}

	public void setTmsct(int tmsct) {
		this.tmsct = tmsct;
	}

	public String getGmothernote() {
		return gmothernote;
	}

	public void setGmothernote(String gmothernote) {
		this.gmothernote = gmothernote;
	}


}
