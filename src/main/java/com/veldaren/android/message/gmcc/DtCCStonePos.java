/*
 * Holds four ints, scrx, scry, dstx and dsty, at ids 1 to 4; DtCCBocGoStone nests it at id 2.
 */
package com.veldaren.android.message.gmcc;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNType;

@ANNType(DtCCStonePos.class)
public class DtCCStonePos {

	/**
	 * All four default to 0, so an unset instance cannot be told apart from one explicitly set to
	 * zeros.
	 */
	@ANNInteger(id=1)
	private int scrx;
	
	@ANNInteger(id=2)
	private int scry;
	
	@ANNInteger(id=3)
	private int dstx;

	@ANNInteger(id=4)
	private int dsty;


	public int getScrx() {
		return scrx;
	}

	public void setScrx(int scrx) {
		this.scrx = scrx;
	}

	public int getScry() {
		return scry;
	}

	public void setScry(int scry) {
		this.scry = scry;
	}

	public int getDstx() {
		return dstx;
	}

	public void setDstx(int dstx) {
		this.dstx = dstx;
	}

	public int getDsty() {
		return dsty;
	}

	public void setDsty(int dsty) {
		this.dsty = dsty;
	}




}
