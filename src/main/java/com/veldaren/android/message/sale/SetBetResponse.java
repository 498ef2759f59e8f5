/*
 * Holds a single error code as an int. An unset code reads 0, and no code values are defined here.
 */
package com.veldaren.android.message.sale;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNType;

/**
 * Bet error (op 3105).
 */
@ANNType(SetBetResponse.class)
public class SetBetResponse {

	@ANNInteger(id=1)
	private int error;

	public int getError() {
		return error;
	}

	public void setError(int error) {
		this.error = error;
	}
}
