/*
 * Holds one user's entry in a bet section: the user id, a copper amount as text, an item id and a
 * count.
 */
package com.veldaren.android.message.sale;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * One user's bet in a bet section.
 */
@ANNType(BetUserResponse.class)
public class BetUserResponse {

	@ANNString(id=1)
	private String userId;

	@ANNString(id=2)
	private String copper;

	@ANNInteger(id=3)
	private int daojuId;

	/**
	 * count is a plain int; nothing here ties it to daojuId or rejects zero or negative values.
	 */
	@ANNInteger(id=4)
	private int count;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getCopper() {
		return copper;
	}

	public void setCopper(String copper) {
		this.copper = copper;
	}

	public int getDaojuId() {
		return daojuId;
	}

	public void setDaojuId(int daojuId) {
		this.daojuId = daojuId;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
