package com.veldaren.android.gmwzq.board2;

import android.view.ScaleGestureDetector;

//Scales board with PinchZoom.
class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

	final BoardController board;

	ScaleListener(BoardController b) {
		this.board = b;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {

		// Scale factors compound across pinch steps, and the product is clamped before applyZoom.
		board.targetZoom *= detector.getScaleFactor();
		// Don't let the object get too small or too large.
		board.targetZoom = Math.max(1.0f, Math.min(
				board.targetZoom, 3.0f));

		board.applyZoom();
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
		// Once back at zoom 1 or below, the focus point resets to -1, -1.
		if (board.zoom <= 1.0f) {
			board.focusX = -1;
			board.focusY = -1;
		}
	}

}
