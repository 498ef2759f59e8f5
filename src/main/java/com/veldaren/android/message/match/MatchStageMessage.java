/*
 * A string at id 1, two ints at ids 2 and 3 and a boolean at id 4, all with pass-through
 * accessors.
 */
package com.veldaren.android.message.match;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * Match stage change (op 3811).
 */
@ANNType(MatchStageMessage.class)
public class MatchStageMessage {

	@ANNString(id=1)
	private String itemAction;

	/**
	 * stage and turns are raw ints; this class neither checks them nor relates them to each other
	 * or to actived.
	 */
	@ANNInteger(id=2)
	private int stage;

	@ANNInteger(id=3)
	private int turns;

	@ANNBoolean(id=4)
	private boolean actived;

	public String getItemAction() {
		return itemAction;
	}

	public void setItemAction(String itemAction) {
		this.itemAction = itemAction;
	}

	public int getStage() {
		return stage;
	}

	public void setStage(int stage) {
		this.stage = stage;
	}

	public int getTurns() {
		return turns;
	}

	public void setTurns(int turns) {
		this.turns = turns;
	}

	/**
	 * The getter is named isActived, following the field's spelling.
	 */
	public boolean isActived() {
		return actived;
	}

	public void setActived(boolean actived) {
		this.actived = actived;
	}
}
