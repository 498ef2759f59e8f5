/*
 * Turns pinch gestures into board zoom: each scale event multiplies the controller's targetZoom by
 * the gesture factor, clamps it between fixed limits, and has the controller apply it.
 */
package com.veldaren.android.gmwzq.board2;

import android.view.ScaleGestureDetector;

import com.veldaren.android.gmwzq.util.TSSWZQDrawUtils;

//Scales board with PinchZoom.
class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

	final BoardController board;

	ScaleListener(BoardController b) {
		this.board = b;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {

		// Factors multiply across events, so 1.2 then 1.5 from 1.0 gives 1.8 before clamping.
		board.targetZoom *= detector.getScaleFactor();
		// Don't let the object get too small or too large.
		board.targetZoom = Math.max(TSSWZQDrawUtils.SCSZ_MIN, Math.min(
				board.targetZoom, TSSWZQDrawUtils.SCSZ_MAX_15));

		board.applyZoom();
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
		if (board.zoom <= 1.0f) {
			board.focusX = -1;
			board.focusY = -1;
		}
	}

}
