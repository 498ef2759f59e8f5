/*
 * Generic triple of an int and two strings at ids 1 to 3, with pass-through accessors.
 */
package com.veldaren.android.message.common;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * Ids follow the int, string, string order of the class name.
 */
@ANNType(CmDtIntStrString.class)
public class CmDtIntStrString {

	@ANNInteger(id=1)
	private int val_int;

	/**
	 * val_str_1 and val_str_2 are independent and both null until set; only their ids fix their
	 * order.
	 */
	@ANNString(id=2)
	private String val_str_1;

	@ANNString(id=3)
	private String val_str_2;

	public int getVal_int() {
		return val_int;
	}

	public void setVal_int(int val_int) {
		this.val_int = val_int;
	}

	public String getVal_str_1() {
		return val_str_1;
	}

	public void setVal_str_1(String val_str_1) {
		this.val_str_1 = val_str_1;
	}

	public String getVal_str_2() {
		return val_str_2;
	}

	public void setVal_str_2(String val_str_2) {
		this.val_str_2 = val_str_2;
	}
}
