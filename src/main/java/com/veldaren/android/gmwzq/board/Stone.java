/*
 * A board stone holding coordinates, a color code, a mark and a label, with -1 coordinates and
 * color -1 as the unset state. fromRecord and fromRecords build stones from network records, and
 * the predicates check color and position through BoardUtil.
 */
package com.veldaren.android.gmwzq.board;

import android.graphics.Point;

import com.veldaren.android.gmwzq.net.TWZQGmStnRcdMsgObj;

import java.util.ArrayList;

public class Stone {

	public int x = BoardUtil.OUT_BOARD, y = BoardUtil.OUT_BOARD;
	public int color = -1;
	public int mark = 0;
	public String label = "";

	public Stone() {
		x = BoardUtil.OUT_BOARD;
		y = BoardUtil.OUT_BOARD;
		color = -1;
		mark = 0;
		label = "";
	}

	/**
	 * Color stays -1 from the field initializer, so isPlacedStone is false until a color is set.
	 */
	public Stone(int pntX, int pntY) {
		x = pntX;
		y = pntY;
	}

	public Stone(int pntX, int pntY, int stoneCol) {
		x = pntX;
		y = pntY;
		color = stoneCol;
	}

	public Stone(int pntX, int pntY, int stoneCol, int markCol) {
		x = pntX;
		y = pntY;
		color = stoneCol;
		mark = markCol;
	}

	public Stone(Stone stone) {
		copyFrom(stone);
	}

	public static Stone fromRecord(TWZQGmStnRcdMsgObj rcd) {
		Stone result = null;
		if (rcd != null) {
			result = new Stone(rcd.pos_x, rcd.pos_y, rcd.stn_col);
		}
		return result;
	}

	/**
	 * A null list gives null, and a null element gives a null entry in the result.
	 */
	public static ArrayList fromRecords(ArrayList recordList) {
		ArrayList result = null;
		if (recordList != null) {
			result = new ArrayList();
			for (Object stn : recordList) {
				result.add(fromRecord((TWZQGmStnRcdMsgObj) stn));
			}
		}
		return result;
	}

	/**
	 * Integer division places it at (7, 7) on the 15-line board, with color 1.
	 */
	public static Stone centerStone() {
		return new Stone(BoardUtil.BOARD_SIZE / 2, BoardUtil.BOARD_SIZE / 2,
				1);
	}

	/**
	 * label is not cleared, unlike in the default constructor.
	 */
	public void reset() {

		x = BoardUtil.OUT_BOARD;
		y = BoardUtil.OUT_BOARD;
		color = -1;
		mark = 0;
	}

	public void copyFrom(Stone other) {
		if (other != null) {
			x = other.x;
			y = other.y;
			color = other.color;
			mark = other.mark;
			label = other.label;
		}
	}

	public boolean containsPoint(Point pnt) {
		return (pnt != null && (x == pnt.x && y == pnt.y));
	}

	public boolean hasInvalidColor() {
		return !BoardUtil.isValidColor(color);
	}

	public boolean isBlack() {
		return color == 1;
	}

	public boolean isWhite() {
		return color == 2;
	}

	public boolean isOnBoard() {
		return BoardUtil.isOnBoard(x, y);
	}

	/**
	 * Needs color 1 or 2 and coordinates 0 to 14; e.g. (3, 15) with color 1 is false.
	 */
	public boolean isPlacedStone() {
		return (isBlack() || isWhite()) && isOnBoard();
	}
}
