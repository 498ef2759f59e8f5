/*
 * Generic holder of two ints and two strings, ordered int, string, string, int by annotation ids 1
 * to 4, the same order as the class name.
 */
package com.veldaren.android.message.common;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

@ANNType(CmDtIntStrStrInt.class)
public class CmDtIntStrStrInt {

	@ANNInteger(id=1)
	private int val_int_1;
	
	@ANNString(id=2)
	private String val_str_1;
	
	@ANNString(id=3)
	private String val_str_2;
	
	@ANNInteger(id=4)
	private int val_int_2;


	public int getVal_int_1() {
		return val_int_1;
	}

	public void setVal_int_1(int val_int_1) {
		this.val_int_1 = val_int_1;
	}

	public String getVal_str_1() {
		return val_str_1;
	}

	/**
	 * Strings start null and the setters accept null, so callers reading val_str_1 or val_str_2
	 * must handle null.
	 */
	public void setVal_str_1(String val_str_1) {
		this.val_str_1 = val_str_1;
	}

	public String getVal_str_2() {
		return val_str_2;
	}

	public void setVal_str_2(String val_str_2) {
		this.val_str_2 = val_str_2;
	}

	public int getVal_int_2() {
		return val_int_2;
	}

	public void setVal_int_2(int val_int_2) {
		this.val_int_2 = val_int_2;
	}
}
