/*
 * Holds one int, operation, at annotation id 1; it starts at -1 rather than Java's 0, so an unset
 * header reads -1.
 */
package com.veldaren.android.message;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNType;

@ANNType(Header.class)
public class Header {
	@ANNInteger(id=1)
	private int operation = -1;

	public int getOperation() {
		return operation;
	}

	public void setOperation(int operation) {
		this.operation = operation;
	}
	
}
