/*
 * Two strings at ids 1 and 2. One class serves both the register and unregister notices, so only
 * the operation tells them apart.
 */
package com.veldaren.android.message.match;

import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * One user registered to or unregistered from a match (ops 3817/3814).
 */
@ANNType(MatchUserMessage.class)
public class MatchUserMessage {

	@ANNString(id=1)
	private String itemAction;

	/**
	 * Holds a single user, whereas MatchUsersMessage carries several.
	 */
	@ANNString(id=2)
	private String userId;

	public String getItemAction() {
		return itemAction;
	}

	public void setItemAction(String itemAction) {
		this.itemAction = itemAction;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
