/*
 * Describes one room in a listing: its id, type, status, user count, description and bet status,
 * plus two player sides called advance and back. Each side has three parallel fields: a text
 * value, a level kept as text rather than a number, and an integer org. The annotation ids run
 * from 1 to 12 in field order, with the advance side at 6 to 8 and the back side at 9 to 11.
 */
package com.veldaren.android.message.room;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * Room-list row (ops 102/108).
 */
@ANNType(RoomSummary.class)
public class RoomSummary {

	@ANNInteger(id=1)
	private int roomId;

	@ANNInteger(id=2)
	private int type;

	@ANNInteger(id=3)
	private int status;

	@ANNInteger(id=4)
	private int userCount;

	@ANNString(id=5)
	private String description;

	@ANNString(id=6)
	private String playerAdvance;

	/**
	 * The level is text, so a caller that compares levels as numbers must parse them first.
	 */
	@ANNString(id=7)
	private String playerAdvanceLevel;

	@ANNInteger(id=8)
	private int playerAdvanceOrg;

	/**
	 * The back side repeats the advance side field for field. A side that was never set reads back
	 * as null strings and an org of 0.
	 */
	@ANNString(id=9)
	private String playerBack;

	@ANNString(id=10)
	private String playerBackLevel;

	@ANNInteger(id=11)
	private int playerBackOrg;

	/**
	 * betStatus is a plain int; nothing here enforces a range or a meaning for it.
	 */
	@ANNInteger(id=12)
	private int betStatus;

	public int getRoomId() {
		return roomId;
	}

	public void setRoomId(int roomId) {
		this.roomId = roomId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getUserCount() {
		return userCount;
	}

	public void setUserCount(int userCount) {
		this.userCount = userCount;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPlayerAdvance() {
		return playerAdvance;
	}

	public void setPlayerAdvance(String playerAdvance) {
		this.playerAdvance = playerAdvance;
	}

	public String getPlayerAdvanceLevel() {
		return playerAdvanceLevel;
	}

	public void setPlayerAdvanceLevel(String playerAdvanceLevel) {
		this.playerAdvanceLevel = playerAdvanceLevel;
	}

	public int getPlayerAdvanceOrg() {
		return playerAdvanceOrg;
	}

	public void setPlayerAdvanceOrg(int playerAdvanceOrg) {
		this.playerAdvanceOrg = playerAdvanceOrg;
	}

	public String getPlayerBack() {
		return playerBack;
	}

	public void setPlayerBack(String playerBack) {
		this.playerBack = playerBack;
	}

	public String getPlayerBackLevel() {
		return playerBackLevel;
	}

	public void setPlayerBackLevel(String playerBackLevel) {
		this.playerBackLevel = playerBackLevel;
	}

	public int getPlayerBackOrg() {
		return playerBackOrg;
	}

	public void setPlayerBackOrg(int playerBackOrg) {
		this.playerBackOrg = playerBackOrg;
	}

	public int getBetStatus() {
		return betStatus;
	}

	public void setBetStatus(int betStatus) {
		this.betStatus = betStatus;
	}
}
