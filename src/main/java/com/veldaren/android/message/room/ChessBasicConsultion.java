/*
 * Holds three int settings, playType, withdrawCount and color, as annotated fields with ids 1 to
 * 3. It nests inside ChessPlayConsultion, and every value defaults to 0 with no range checks.
 */
package com.veldaren.android.message.room;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNType;

@ANNType(ChessBasicConsultion.class)
public class ChessBasicConsultion {
	@ANNInteger(id=1)
	private int playType;
	
	@ANNInteger(id=2)
	private int withdrawCount;
	
	/**
	 * Nothing limits color to particular values, so any int, negatives included, is stored as
	 * given.
	 */
	@ANNInteger(id=3)
	private int color;

	public int getPlayType() {
		return playType;
	}

	public void setPlayType(int playType) {
		this.playType = playType;
	}

	public int getWithdrawCount() {
		return withdrawCount;
	}

	public void setWithdrawCount(int withdrawCount) {
		this.withdrawCount = withdrawCount;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}
}
