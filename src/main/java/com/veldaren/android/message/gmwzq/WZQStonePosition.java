/*
 * Three ints at ids 1 to 3, used as the element type of JoinMatchRoomResponse.records.
 */
package com.veldaren.android.message.gmwzq;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNType;

/**
 * A stone on the board: column, row and colour.
 */
@ANNType(WZQStonePosition.class)
public class WZQStonePosition {

	/**
	 * No bounds are checked, so any int, including a negative one, is stored as given.
	 */
	@ANNInteger(id=1)
	private int px;

	@ANNInteger(id=2)
	private int py;

	@ANNInteger(id=3)
	private int col;

	public int getPx() {
		return px;
	}

	public void setPx(int px) {
		this.px = px;
	}

	public int getPy() {
		return py;
	}

	public void setPy(int py) {
		this.py = py;
	}

	public int getCol() {
		return col;
	}

	public void setCol(int col) {
		this.col = col;
	}
}
