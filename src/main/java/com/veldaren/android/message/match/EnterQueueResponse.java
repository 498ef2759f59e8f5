/*
 * Repeats EnterQueueRequest's two fields at the same ids 1 and 2 and adds an error code at id 3.
 */
package com.veldaren.android.message.match;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * Match queue reply (ops 3864/3866).
 */
@ANNType(EnterQueueResponse.class)
public class EnterQueueResponse {

	@ANNString(id=1)
	private String itemAction;

	@ANNBoolean(id=2)
	private boolean ready;

	/**
	 * errCode is a raw int with no meaning attached here; it is 0 on a new instance.
	 */
	@ANNInteger(id=3)
	private int errCode;

	public String getItemAction() {
		return itemAction;
	}

	public void setItemAction(String itemAction) {
		this.itemAction = itemAction;
	}

	public boolean isReady() {
		return ready;
	}

	public void setReady(boolean ready) {
		this.ready = ready;
	}

	public int getErrCode() {
		return errCode;
	}

	public void setErrCode(int errCode) {
		this.errCode = errCode;
	}
}
