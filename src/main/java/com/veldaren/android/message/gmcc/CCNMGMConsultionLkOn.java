/*
 * Wraps two string fields and one nested CCNMGameConsultion, which in turn nests the time and
 * basic objects, so the data forms three levels.
 */
package com.veldaren.android.message.gmcc;

import org.ralreren.common.annotation.ANNSequence;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

@ANNType(CCNMGMConsultionLkOn.class)
public class CCNMGMConsultionLkOn {

	@ANNString(id=1)
	private String fstusid;

	@ANNString(id=2)
	private String sctusid;	

	@ANNSequence(id=3)
	private CCNMGameConsultion gmconsobj;

	public String getFstusid() {
		return fstusid;
	}

	public void setFstusid(String fstusid) {
		this.fstusid = fstusid;
	}

	public String getSctusid() {
		return sctusid;
	}
	
	public void setSctusid(String sctusid) {
		this.sctusid = sctusid;
	}

	public CCNMGameConsultion getGmconsobj() {
		return gmconsobj;
	}

	/**
	 * Stores the reference without copying it, so later edits to the passed object show through
	 * getGmconsobj.
	 */
	public void setGmconsobj(CCNMGameConsultion gmconsobj) {
		this.gmconsobj = gmconsobj;
	}	


}
