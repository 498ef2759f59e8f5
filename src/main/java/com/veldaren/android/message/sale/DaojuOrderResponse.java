/*
 * Plain message object for one item order, carrying two integer ids and an order id held as a
 * string, with accessors that only read and write them.
 */
package com.veldaren.android.message.sale;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

@ANNType(value=DaojuOrderResponse.class)
public class DaojuOrderResponse {
	@ANNInteger(id=1)
	private int payId;
	
	@ANNInteger(id=2)
	private int daojuId;
	
	/**
	 * The order id is text, not an int, so it may carry characters beyond digits.
	 */
	@ANNString(id=3)
	private String orderId;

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

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
}
