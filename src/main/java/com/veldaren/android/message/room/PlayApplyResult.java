/*
 * Pairs a user id with an answer code. The setters store values as given and never check that
 * result lies in the range 0 to 3.
 */
package com.veldaren.android.message.room;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * Answer to a play invitation: 0 accept, 1 refuse, 2 inactive, 3 room limit.
 */
@ANNType(PlayApplyResult.class)
public class PlayApplyResult {

	@ANNString(id=1)
	private String userId;

	@ANNInteger(id=2)
	private int result;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}
}
