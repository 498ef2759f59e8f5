/*
 * A single int error code at id 1; the class gives the codes no meaning, and a new instance holds
 * 0.
 */
package com.veldaren.android.message.match;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNType;

/**
 * Personal score queue error (op 4551).
 */
@ANNType(ApplyPScoreError.class)
public class ApplyPScoreError {

	@ANNInteger(id=1)
	private int errorCode;

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}
}
