/*
 * A single string at id 1, null until set, with pass-through accessors and no checks.
 */
package com.veldaren.android.message.login;

import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * Guest login (op 9).
 */
@ANNType(GuestLoginRequest.class)
public class GuestLoginRequest {

	@ANNString(id=1)
	private String channelId;

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}
}
