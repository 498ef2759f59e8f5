/*
 * Generic pair of an int and a boolean, reusable for any message with that shape; accessors pass
 * values through unchanged.
 */
package com.veldaren.android.message.common;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNType;

/**
 * Ids follow the int, boolean order of the class name.
 */
@ANNType(CmDtIntBoolean.class)
public class CmDtIntBoolean {

	@ANNInteger(id=1)
	private int val_int;

	@ANNBoolean(id=2)
	private boolean val_bool;

	public int getVal_int() {
		return val_int;
	}

	public void setVal_int(int val_int) {
		this.val_int = val_int;
	}

	/**
	 * The getter uses the isX form, so the boolean is read through isVal_bool.
	 */
	public boolean isVal_bool() {
		return val_bool;
	}

	public void setVal_bool(boolean val_bool) {
		this.val_bool = val_bool;
	}
}
