/*
 * An int at id 1 and a string at id 2, with pass-through accessors; the layout matches
 * CancelPScoreRequest.
 */
package com.veldaren.android.message.match;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * Enter the personal score queue (op 3551); gameType is a ChessType ordinal.
 */
@ANNType(ApplyPScoreRequest.class)
public class ApplyPScoreRequest {

	/**
	 * Any int is accepted, so an ordinal outside ChessType is stored unchecked.
	 */
	@ANNInteger(id=1)
	private int gameType;

	@ANNString(id=2)
	private String userId;

	public int getGameType() {
		return gameType;
	}

	public void setGameType(int gameType) {
		this.gameType = gameType;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
