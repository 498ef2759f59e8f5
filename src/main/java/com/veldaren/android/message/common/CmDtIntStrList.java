/*
 * Generic pair of an int and a list of strings. The annotation names the list's element class
 * because List<String> loses its type argument at run time.
 */
package com.veldaren.android.message.common;

import java.util.List;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNSequenceOf;
import org.ralreren.common.annotation.ANNType;

/**
 * Ids follow the int, string list order of the class name (op 87: room id and the ready user ids).
 */
@ANNType(CmDtIntStrList.class)
public class CmDtIntStrList {

	@ANNInteger(id=1)
	private int val_int;

	@ANNSequenceOf(id=2, type=String.class)
	private List<String> val_list;

	public int getVal_int() {
		return val_int;
	}

	public void setVal_int(int val_int) {
		this.val_int = val_int;
	}

	/**
	 * Returns the stored list itself, so changes made through it affect this object. It is null
	 * until set.
	 */
	public List<String> getVal_list() {
		return val_list;
	}

	public void setVal_list(List<String> val_list) {
		this.val_list = val_list;
	}
}
