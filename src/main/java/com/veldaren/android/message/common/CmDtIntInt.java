/*
 * Generic pair of two ints at ids 1 and 2, reusable wherever a message has that shape.
 */
package com.veldaren.android.message.common;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNType;

/**
 * Ids follow the int, int order of the class name.
 */
@ANNType(CmDtIntInt.class)
public class CmDtIntInt {

	/**
	 * Both values are 0 on a new instance, and neither is checked.
	 */
	@ANNInteger(id=1)
	private int val_int_1;

	@ANNInteger(id=2)
	private int val_int_2;

	public int getVal_int_1() {
		return val_int_1;
	}

	public void setVal_int_1(int val_int_1) {
		this.val_int_1 = val_int_1;
	}

	public int getVal_int_2() {
		return val_int_2;
	}

	public void setVal_int_2(int val_int_2) {
		this.val_int_2 = val_int_2;
	}
}
