/*
 * A string at id 1 and a list of strings at id 2, with String.class given in the annotation as the
 * element type.
 */
package com.veldaren.android.message.match;

import java.util.List;

import org.ralreren.common.annotation.ANNSequenceOf;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * Users registered to a match by its manager (op 3859).
 */
@ANNType(MatchUsersMessage.class)
public class MatchUsersMessage {

	@ANNString(id=1)
	private String itemAction;

	@ANNSequenceOf(id=2, type=String.class)
	private List<String> userIds;

	public String getItemAction() {
		return itemAction;
	}

	public void setItemAction(String itemAction) {
		this.itemAction = itemAction;
	}

	/**
	 * Returns the stored list itself, so changes made through it show in this object; it is null
	 * until set.
	 */
	public List<String> getUserIds() {
		return userIds;
	}

	public void setUserIds(List<String> userIds) {
		this.userIds = userIds;
	}
}
