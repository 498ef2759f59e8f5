/*
 * Carries fourteen room settings at ids 1 to 14 in declaration order: twelve ints, plus two
 * booleans at ids 10 and 11. Each getter and setter passes its field through unchanged. There is
 * no validation, range check or link between fields, so any consistency between the time values
 * has to come from the caller.
 */
package com.veldaren.android.message.common;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNType;

/**
 * Game-rule consultation; fields follow BasicGmConsule, which mirrors this message field by field.
 */
@ANNType(CGmConsultion.class)
public class CGmConsultion {

	@ANNInteger(id=1)
	private int roomid;

	/**
	 * gameTimeAll, gameTimeStep, gameTimeSecond and gameTimeSecCount are four independent ints at
	 * ids 2 to 5; the class doesn't derive one from another.
	 */
	@ANNInteger(id=2)
	private int gameTimeAll;

	@ANNInteger(id=3)
	private int gameTimeStep;

	@ANNInteger(id=4)
	private int gameTimeSecond;

	@ANNInteger(id=5)
	private int gameTimeSecCount;

	@ANNInteger(id=6)
	private int gameType;

	@ANNInteger(id=7)
	private int withdrawCount;

	@ANNInteger(id=8)
	private int stoneColor;

	@ANNInteger(id=9)
	private int yieldCount;

	/**
	 * Booleans start false and ints start at 0, so an instance that is only partly set holds those
	 * defaults for every field it was not given.
	 */
	@ANNBoolean(id=10)
	private boolean blPermitSysJudge;

	@ANNBoolean(id=11)
	private boolean blFullScreen;

	/**
	 * ruleType, gameRoad and whiteKomi close the layout at ids 12 to 14, so a new field would take
	 * the next free id, 15.
	 */
	@ANNInteger(id=12)
	private int ruleType;

	@ANNInteger(id=13)
	private int gameRoad;

	@ANNInteger(id=14)
	private int whiteKomi;

	public int getRoomid() {
		return roomid;
	}

	public void setRoomid(int roomid) {
		this.roomid = roomid;
	}

	public int getGameTimeAll() {
		return gameTimeAll;
	}

	public void setGameTimeAll(int gameTimeAll) {
		this.gameTimeAll = gameTimeAll;
	}

	public int getGameTimeStep() {
		return gameTimeStep;
	}

	public void setGameTimeStep(int gameTimeStep) {
		this.gameTimeStep = gameTimeStep;
	}

	public int getGameTimeSecond() {
		return gameTimeSecond;
	}

	public void setGameTimeSecond(int gameTimeSecond) {
		this.gameTimeSecond = gameTimeSecond;
	}

	public int getGameTimeSecCount() {
		return gameTimeSecCount;
	}

	public void setGameTimeSecCount(int gameTimeSecCount) {
		this.gameTimeSecCount = gameTimeSecCount;
	}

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

	public int getYieldCount() {
		return yieldCount;
	}

	public void setYieldCount(int yieldCount) {
		this.yieldCount = yieldCount;
	}

	/**
	 * Boolean getters use the isX form, which gives isBlPermitSysJudge for the field
	 * blPermitSysJudge.
	 */
	public boolean isBlPermitSysJudge() {
		return blPermitSysJudge;
	}

	public void setBlPermitSysJudge(boolean blPermitSysJudge) {
		this.blPermitSysJudge = blPermitSysJudge;
	}

	public boolean isBlFullScreen() {
		return blFullScreen;
	}

	public void setBlFullScreen(boolean blFullScreen) {
		this.blFullScreen = blFullScreen;
	}

	public int getRuleType() {
		return ruleType;
	}

	public void setRuleType(int ruleType) {
		this.ruleType = ruleType;
	}

	public int getGameRoad() {
		return gameRoad;
	}

	public void setGameRoad(int gameRoad) {
		this.gameRoad = gameRoad;
	}

	public int getWhiteKomi() {
		return whiteKomi;
	}

	public void setWhiteKomi(int whiteKomi) {
		this.whiteKomi = whiteKomi;
	}
}
