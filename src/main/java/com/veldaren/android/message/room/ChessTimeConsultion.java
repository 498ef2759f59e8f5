/*
 * Holds three int timing values, basicTime, stepTime and limitTime, with ids 1 to 3. It nests
 * inside ChessPlayConsultion, and each value defaults to 0 and is stored without validation.
 */
package com.veldaren.android.message.room;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNType;

@ANNType(ChessTimeConsultion.class)
public class ChessTimeConsultion {
	@ANNInteger(id=1)
	private int basicTime;
	
	@ANNInteger(id=2)
	private int stepTime;
	
	/**
	 * No check relates limitTime to basicTime or stepTime, so any combination of ints can be
	 * stored.
	 */
	@ANNInteger(id=3)
	private int limitTime;

	public int getBasicTime() {
		return basicTime;
	}

	public void setBasicTime(int basicTime) {
		this.basicTime = basicTime;
	}

	public int getStepTime() {
		return stepTime;
	}

	public void setStepTime(int stepTime) {
		this.stepTime = stepTime;
	}

	public int getLimitTime() {
		return limitTime;
	}

	public void setLimitTime(int limitTime) {
		this.limitTime = limitTime;
	}
}
