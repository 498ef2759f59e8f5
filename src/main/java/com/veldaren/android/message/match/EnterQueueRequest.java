/*
 * A string at id 1 and a boolean at id 2, with pass-through accessors.
 */
package com.veldaren.android.message.match;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * Enter (ready) or leave a match queue (op 3863).
 */
@ANNType(EnterQueueRequest.class)
public class EnterQueueRequest {

	@ANNString(id=1)
	private String itemAction;

	/**
	 * This single flag selects between the two requests named in the class comment; it starts
	 * false on a new instance.
	 */
	@ANNBoolean(id=2)
	private boolean ready;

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
}
