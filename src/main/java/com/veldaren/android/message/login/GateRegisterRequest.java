/*
 * Three strings at ids 1 to 3, stored and returned unchanged.
 */
package com.veldaren.android.message.login;

import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * Registration on the gate (op 301).
 */
@ANNType(GateRegisterRequest.class)
public class GateRegisterRequest {

	/**
	 * All three fields are null until set; the class checks neither emptiness nor length.
	 */
	@ANNString(id=1)
	private String userId;

	@ANNString(id=2)
	private String password;

	/**
	 * alias is held separately from userId, and nothing here ties the two together.
	 */
	@ANNString(id=3)
	private String alias;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}
}
