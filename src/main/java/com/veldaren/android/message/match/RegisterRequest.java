/*
 * A string at id 1, an int at id 2 and a string list at id 3, all with pass-through accessors.
 */
package com.veldaren.android.message.match;

import java.util.List;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNSequenceOf;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * Match registration (op 3816); extentions holds the real-name data.
 */
@ANNType(RegisterRequest.class)
public class RegisterRequest {

	@ANNString(id=1)
	private String itemAction;

	@ANNInteger(id=2)
	private int groupId;

	/**
	 * The annotation names the element class because List<String> keeps no element type at run
	 * time.
	 */
	@ANNSequenceOf(id=3, type=String.class)
	private List<String> extentions;

	public String getItemAction() {
		return itemAction;
	}

	public void setItemAction(String itemAction) {
		this.itemAction = itemAction;
	}

	public int getGroupId() {
		return groupId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	/**
	 * Returns the stored list itself; it is null until set, and its entries are not checked.
	 */
	public List<String> getExtentions() {
		return extentions;
	}

	public void setExtentions(List<String> extentions) {
		this.extentions = extentions;
	}
}
