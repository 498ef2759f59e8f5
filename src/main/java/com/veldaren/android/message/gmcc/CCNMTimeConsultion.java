/*
 * Holds three ints, basicTime, stepTime and byoyomiTime, at ids 1 to 3; CCNMGameConsultion nests
 * it at id 2.
 */
package com.veldaren.android.message.gmcc;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNType;

@ANNType(CCNMTimeConsultion.class)
public class CCNMTimeConsultion {

	/**
	 * No unit or range is enforced. Each value is stored as given and defaults to 0.
	 */
	@ANNInteger(id = 1)
	private int basicTime;
	
	@ANNInteger(id = 2)
	private int stepTime;

	@ANNInteger(id = 3)
	private int byoyomiTime;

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

	public int getByoyomiTime() {
		return byoyomiTime;
	}

	public void setByoyomiTime(int byoyomiTime) {
		this.byoyomiTime = byoyomiTime;
	}

}
