/*
 * Holds three ints, gameType, withdrawCount and stoneColor, at ids 1 to 3; CCNMGameConsultion
 * nests it at id 3.
 */
package com.veldaren.android.message.gmcc;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNType;

@ANNType(CCNMBasicConsultion.class)
public class CCNMBasicConsultion {

	@ANNInteger(id = 1)
	private int gameType;

	@ANNInteger(id = 2)
	private int withdrawCount;
	
	/**
	 * All three default to 0 and are never range-checked here, so any int passes through
	 * unchanged.
	 */
	@ANNInteger(id = 3)
	private int	stoneColor;	

	public int getGameType() {
		return gameType;
	}

	public void setGameType(int gameType) {
		this.gameType = gameType;
	}

	public int getWithdrawCount() {
		return withdrawCount;
	}

	public void setWithdrawCount(int withdrawCount) {
		this.withdrawCount = withdrawCount;
	}

	public int getStoneColor() {
		return stoneColor;
	}


	public void setStoneColor(int stoneColor) {
		this.stoneColor = stoneColor;
	}
	
}
