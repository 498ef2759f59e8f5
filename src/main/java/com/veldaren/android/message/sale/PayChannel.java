/*
 * Wraps a single channel id as an int that reads 0 until set. No other channel data is carried.
 */
package com.veldaren.android.message.sale;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNType;

/**
 * A pay channel (op 3301 element).
 */
@ANNType(PayChannel.class)
public class PayChannel {

	@ANNInteger(id=1)
	private int id;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
