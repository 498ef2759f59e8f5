/*
 * Holds three balances, gold, copper and diamond, each as a string, so a caller doing arithmetic
 * must parse them. Any field never set reads null.
 */
package com.veldaren.android.message.user;

import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * Own currencies (op 3001), sent as text.
 */
@ANNType(CurrencyInfo.class)
public class CurrencyInfo {

	@ANNString(id=1)
	private String gold;

	/**
	 * copper uses the same text form as the copper amounts in the bet messages.
	 */
	@ANNString(id=2)
	private String copper;

	@ANNString(id=3)
	private String diamond;

	public String getGold() {
		return gold;
	}

	public void setGold(String gold) {
		this.gold = gold;
	}

	public String getCopper() {
		return copper;
	}

	public void setCopper(String copper) {
		this.copper = copper;
	}

	public String getDiamond() {
		return diamond;
	}

	public void setDiamond(String diamond) {
		this.diamond = diamond;
	}
}
