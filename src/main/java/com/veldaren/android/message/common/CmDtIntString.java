/*
 * Generic pair of an int and a string at ids 1 and 2, reusable wherever a message has that shape.
 */
package com.veldaren.android.message.common;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * Ids follow the int, string order of the class name.
 */
@ANNType(CmDtIntString.class)
public class CmDtIntString {

	@ANNInteger(id=1)
	private int val_int;

	/**
	 * Null until set, and the setter accepts null as well.
	 */
	@ANNString(id=2)
	private String val_str;

	public int getVal_int() {
		return val_int;
	}

	public void setVal_int(int val_int) {
		this.val_int = val_int;
	}

	public String getVal_str() {
		return val_str;
	}

	public void setVal_str(String val_str) {
		this.val_str = val_str;
	}
}
