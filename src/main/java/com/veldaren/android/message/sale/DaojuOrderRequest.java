/*
 * Names a pay channel by payId and an item by daojuId for one order. Both read 0 until set and are
 * stored as given.
 */
package com.veldaren.android.message.sale;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNType;

/**
 * Order an item (op 3306).
 */
@ANNType(DaojuOrderRequest.class)
public class DaojuOrderRequest {

	@ANNInteger(id=1)
	private int payId;

	@ANNInteger(id=2)
	private int daojuId;

	public int getPayId() {
		return payId;
	}

	public void setPayId(int payId) {
		this.payId = payId;
	}

	public int getDaojuId() {
		return daojuId;
	}

	public void setDaojuId(int daojuId) {
		this.daojuId = daojuId;
	}
}
