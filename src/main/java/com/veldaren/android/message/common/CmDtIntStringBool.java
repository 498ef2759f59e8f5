/*
 * Generic triple of an int, a string and a boolean at ids 1 to 3; accessors store and return
 * values unchanged.
 */
package com.veldaren.android.message.common;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * Ids follow the int, string, boolean order of the class name.
 */
@ANNType(CmDtIntStringBool.class)
public class CmDtIntStringBool {

	@ANNInteger(id=1)
	private int val_int;

	@ANNString(id=2)
	private String val_str;

	/**
	 * Starts false, and val_str starts null, so a new instance reads as int 0, a null string and
	 * false.
	 */
	@ANNBoolean(id=3)
	private boolean val_bool;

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

	public boolean isVal_bool() {
		return val_bool;
	}

	public void setVal_bool(boolean val_bool) {
		this.val_bool = val_bool;
	}
}
