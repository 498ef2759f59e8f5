/*
 * Pairs an item id with a count. Both are ints that read 0 until set, and neither setter checks
 * its value.
 */
package com.veldaren.android.message.sale;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNType;

/**
 * An item and its count.
 */
@ANNType(DaojuCard.class)
public class DaojuCard {

	@ANNInteger(id=1)
	private int id;

	@ANNInteger(id=2)
	private int count;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
