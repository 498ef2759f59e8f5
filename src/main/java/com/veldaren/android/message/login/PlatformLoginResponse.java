/*
 * A result code, a user id and a limit time at ids 1 to 3, with pass-through accessors.
 */
package com.veldaren.android.message.login;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * Reply to a platform or guest login (ops 1 and 10).
 */
@ANNType(PlatformLoginResponse.class)
public class PlatformLoginResponse {

	/**
	 * result is a raw int; this class gives no meaning to its values, so the reader decides what
	 * counts as success.
	 */
	@ANNInteger(id=1)
	private int result;

	@ANNString(id=2)
	private String userId;

	@ANNInteger(id=3)
	private int limitTime;

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public int getLimitTime() {
		return limitTime;
	}

	public void setLimitTime(int limitTime) {
		this.limitTime = limitTime;
	}
}
