/*
 * Carries a room's match summary as flat fields: two sets of name, face and level strings, a name,
 * three integer timing values, and two more strings. Each field is tagged with a kind annotation
 * and an id, running from 1 to 13 in declaration order. The accessors only read and write fields,
 * with no checks or derived values.
 */
package com.veldaren.android.message.gmgo;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * 信息说明: 旁观者在房间内更新对战信息
 */
@ANNType(DtGoBocInfoUpd.class)
public class DtGoBocInfoUpd {
	
	@ANNInteger(id=1)
	private int roomid;//房间号: int
	
	@ANNString(id=2)
	private String bkname;//user id: String
	
	@ANNString(id=3)
	private String bkfaceid;//face id: String
	
	@ANNString(id=4)
	private String bklevel;//用户级别: String
	
	@ANNString(id=5)
	private String wtname;//user id: String
	
	@ANNString(id=6)
	private String wtfaceid;//face id: String
	
	@ANNString(id=7)
	private String wtlevel;//用户级别: String
	
	@ANNString(id=8)
	private String gmname;//名称: String
	
	/**
	 * The three timing ints start at 0 and stay 0 unless set. Nothing here checks their sign or
	 * how they relate to each other.
	 */
	@ANNInteger(id=9)
	private int tmall;//总时间: int
	
	@ANNInteger(id=10)
	private int tmsec;//读秒时间: int
	
	@ANNInteger(id=11)
	private int tmsct;//读秒数: int
	
	/**
	 * Although its note describes a count, it is held as a String, so a reader must parse it and
	 * should expect null when it was never set.
	 */
	@ANNString(id=12)
	private String bkyetct;//黑方子数: String
	
	@ANNString(id=13)
	private String gmothernote;//其他说明: String

	public int getRoomid() {
		return roomid;
	}

	public void setRoomid(int roomid) {
		this.roomid = roomid;
	}

	public String getBkname() {
		return bkname;
	}

	public void setBkname(String bkname) {
		this.bkname = bkname;
	}

	public String getBkfaceid() {
		return bkfaceid;
	}

	public void setBkfaceid(String bkfaceid) {
		this.bkfaceid = bkfaceid;
	}

	public String getBklevel() {
		return bklevel;
	}

	public void setBklevel(String bklevel) {
		this.bklevel = bklevel;
	}

	public String getWtname() {
		return wtname;
	}

	public void setWtname(String wtname) {
		this.wtname = wtname;
	}

	public String getWtfaceid() {
		return wtfaceid;
	}

	public void setWtfaceid(String wtfaceid) {
		this.wtfaceid = wtfaceid;
	}

	public String getWtlevel() {
		return wtlevel;
	}

	public void setWtlevel(String wtlevel) {
		this.wtlevel = wtlevel;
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

	public String getBkyetct() {
		return bkyetct;
	}

	public void setBkyetct(String bkyetct) {
		this.bkyetct = bkyetct;
	}

	public String getGmothernote() {
		return gmothernote;
	}

	public void setGmothernote(String gmothernote) {
		this.gmothernote = gmothernote;
	}
}
