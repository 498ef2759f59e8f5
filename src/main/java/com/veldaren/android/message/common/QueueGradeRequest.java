/*
 * Two ints at ids 1 and 2 with pass-through accessors.
 */
package com.veldaren.android.message.common;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNType;

/**
 * Grade queue request (op 20): chessType is a ChessType ordinal, op 1 enters and 2 leaves.
 */
@ANNType(QueueGradeRequest.class)
public class QueueGradeRequest {

	@ANNInteger(id=1)
	private int chessType;

	/**
	 * Any int is accepted: values other than 1 and 2 are stored as given, and a new instance holds
	 * 0.
	 */
	@ANNInteger(id=2)
	private int op;

	public int getChessType() {
		return chessType;
	}

	public void setChessType(int chessType) {
		this.chessType = chessType;
	}

	public int getOp() {
		return op;
	}

	public void setOp(int op) {
		this.op = op;
	}
}
