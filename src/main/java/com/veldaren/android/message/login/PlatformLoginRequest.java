/*
 * Three strings at ids 1 to 3 with pass-through accessors.
 */
package com.veldaren.android.message.login;

import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * Platform login (op 7); loginType is a LoginType name.
 */
@ANNType(PlatformLoginRequest.class)
public class PlatformLoginRequest {

	/**
	 * Typed as String rather than LoginType, so the setter accepts any text, including names that
	 * LoginType does not define.
	 */
	@ANNString(id=1)
	private String loginType;

	@ANNString(id=2)
	private String userId;

	@ANNString(id=3)
	private String password;

	public String getLoginType() {
		return loginType;
	}

	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}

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
}
