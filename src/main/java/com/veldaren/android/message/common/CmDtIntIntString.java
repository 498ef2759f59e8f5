/*
 * Generic triple of two ints and a string at ids 1 to 3; values are stored and returned unchanged.
 */
package com.veldaren.android.message.common;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * Ids follow the int, int, string order of the class name.
 */
@ANNType(CmDtIntIntString.class)
public class CmDtIntIntString {

	@ANNInteger(id=1)
	private int val_int_1;

	@ANNInteger(id=2)
	private int val_int_2;

	/**
	 * The string stays null until set, while the two ints start at 0, so code that reads an unset
	 * instance must handle that null.
	 */
	@ANNString(id=3)
	private String val_str;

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

	public String getVal_str() {
		return val_str;
	}

	public void setVal_str(String val_str) {
		this.val_str = val_str;
	}
}
