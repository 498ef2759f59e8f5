/*
 * Bounds and validity checks for board coordinates. Points and rects are tested against a given
 * size or the default 15, and clampBoardSize falls back to 15 for any size outside 9 to 25.
 */
package com.veldaren.android.gmwzq.board;

import android.graphics.Point;
import android.graphics.Rect;

public class BoardUtil {

	public static final int BOARD_SIZE = 15;
	public static final int OUT_BOARD = -1;
	public static final int MIN_BOARD_SIZE = 9;
	public static final int MAX_BOARD_SIZE = 25;

	public static boolean isValidColor(int color) {
		return color == 1
				|| color == 2;
	}

	public static boolean isOnBoard(int x, int y) {
		return inRange(BOARD_SIZE, x, y);
	}

	/**
	 * Valid coordinates run 0 to size-1; for size 15, x of 15 is off the board.
	 */
	public static boolean inRange(int size, int x, int y) {
		return x >= 0 && x < size && y >= 0 && y < size;
	}

	public static boolean pointInSize(int size, Point pnt) {
		return (pnt == null) ? false : inRange(size, pnt.x, pnt.y);
	}

	public static boolean isPointInRange(int size, Point pnt) { return pointInSize(size, pnt); }

	public static boolean rectInSize(int size, Rect r) {
		return (r != null && r.left >= 0 && r.top >= 0 && r.right >= 0
				&& r.bottom >= 0 && r.left < size && r.top < size
				&& r.right < size && r.bottom < size);
	}

	public static boolean isOnBoard(Point pnt) {
		return pointInSize(BOARD_SIZE, pnt);
	}

	public static boolean rectOnBoard(Rect r) {
		return rectInSize(BOARD_SIZE, r);
	}

	/**
	 * Uses strict comparisons, so points on the rect's edges count as outside; px equal to r.left
	 * fails.
	 */
	public static boolean isInsideRect(Rect r, int px, int py) {
		return rectOnBoard(r) && (px > r.left && py > r.top && px < r.right && py < r.bottom);
	}

	/**
	 * Example: 30 gives 15, 8 gives 15, 19 stays 19.
	 */
	public static int clampBoardSize(int size) {
		return (size < MIN_BOARD_SIZE || size > MAX_BOARD_SIZE) ? BOARD_SIZE
				: size;
	}
}
