/*
 * Board position state: a stones list (moves is the same list object), branch and record lists,
 * board size, twelve text labels and a result text. Stones added through addStone or setStones are
 * copies, so later changes to the caller's Stone objects don't reach this list. Stones are
 * addressed by a 1-based serial, their list position plus one, as returned by removeHit and taken
 * by takeStone. The static helpers turn a result code into a localized message or a numeric kind.
 */
package com.veldaren.android.gmwzq.board;

import android.graphics.Point;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.gmwzq.R;

import java.util.ArrayList;
import java.util.Locale;

public class GmState {

	public ArrayList stones;
	public ArrayList moves;
	public ArrayList branches;
	public ArrayList records;
	public int boardSize;
	public String label1;
	public String label2;
	public String label3;
	public String label4;
	public String label5;
	public String label6;
	public String label7;
	public String label8;
	public String label9;
	public String label10;
	public String label11;
	public String label12;
	public String resultText = "";

	/**
	 * Matching ignores case through toUpperCase with the default locale; an unknown code gives an
	 * empty string, and the code must not be null.
	 */
	public static String ruleMessage(String ruleCode) {
		String result = "";
		final String locRuleCode = ruleCode.toUpperCase(Locale.getDefault());
		if (locRuleCode.equals("NOUSE")
				|| locRuleCode.equals("REVOKE")) {
			result = BasicAppUtil
					.get_StringFromAppRes(R.string.MSG_GMRST_GAMINGNOTVLD);
		} else if (locRuleCode.equals("ST")) {
			result = BasicAppUtil
					.get_StringFromAppRes(R.string.MSG_GMRST_GAMESTANDOFF);
		} else if (locRuleCode.equals("WL+")) {
			result = BasicAppUtil
					.get_StringFromAppRes(R.string.MSG_GMRST_GMOVWTW_L);
		} else if (locRuleCode.equals("WM+")) {
			result = BasicAppUtil
					.get_StringFromAppRes(R.string.MSG_GMRST_BLACKMIDLOSS);
		} else if (locRuleCode.equals("WT+")) {
			result = BasicAppUtil
					.get_StringFromAppRes(R.string.MSG_GMRST_GMOVWTW_T);
		} else if (locRuleCode.equals("WE+")) {
			result = BasicAppUtil
					.get_StringFromAppRes(R.string.MSG_GMRST_GMOVESC_WW);
		} else if (locRuleCode.equals("WR+")) {
			result = BasicAppUtil
					.get_StringFromAppRes(R.string.MSG_GMRST_GMOVWTW_R);
		} else if (locRuleCode.equals("WJ+")) {
			result = BasicAppUtil
					.get_StringFromAppRes(R.string.MSG_GMRST_NTMNGBLACKMIDLOSS);
		} else if (locRuleCode.equals("WL-")) {
			result = BasicAppUtil
					.get_StringFromAppRes(R.string.MSG_GMRST_GMOVWTF_L);
		} else if (locRuleCode.equals("WM-")) {
			result = BasicAppUtil
					.get_StringFromAppRes(R.string.MSG_GMRST_BLACKMIDWIN);
		} else if (locRuleCode.equals("WT-")) {
			result = BasicAppUtil
					.get_StringFromAppRes(R.string.MSG_GMRST_GMOVWTF_T);
		} else if (locRuleCode.equals("WE-")) {
			result = BasicAppUtil
					.get_StringFromAppRes(R.string.MSG_GMRST_GMOVESC_BW);
		} else if (locRuleCode.equals("WR-")) {
			result = BasicAppUtil
					.get_StringFromAppRes(R.string.MSG_GMRST_GMOVWTF_R);
		} else if (locRuleCode.equals("WJ-")) {
			result = BasicAppUtil
					.get_StringFromAppRes(R.string.MSG_GMRST_NTMNGBLACKMIDWIN);
		} else if (locRuleCode.equals("SJT")) {
			result = BasicAppUtil
					.get_StringFromAppRes(R.string.MSG_GMRST_NTMNGSTANDOFF);
		} else if (locRuleCode.equals("SEQ")) {
			result = BasicAppUtil
					.get_StringFromAppRes(R.string.MSG_GMRST_CGMRULESEQ);
		}
		return result;
	}

	// 3 for draws, 2 for "+" codes, 1 for "-" codes, 0 otherwise
	public static int ruleKind(String ruleCode) {
		// NOUSE and REVOKE land on 0 like unknown codes; e.g. wl+ gives 2.
		int result = 0;
		final String locRuleCode = ruleCode.toUpperCase(Locale.getDefault());
		if (locRuleCode.equals("NOUSE")
				|| locRuleCode.equals("REVOKE")) {
			result = 0;
		} else if (locRuleCode.equals("ST")
				|| locRuleCode.equals("SJT")
				|| locRuleCode.equals("SEQ")) {
			result = 3;
		} else if (locRuleCode.equals("WL+")
				|| locRuleCode.equals("WM+")
				|| locRuleCode.equals("WT+")
				|| locRuleCode.equals("WE+")
				|| locRuleCode.equals("WR+")
				|| locRuleCode.equals("WJ+")) {
			result = 2;
		} else if (locRuleCode.equals("WL-")
				|| locRuleCode.equals("WM-")
				|| locRuleCode.equals("WT-")
				|| locRuleCode.equals("WE-")
				|| locRuleCode.equals("WR-")
				|| locRuleCode.equals("WJ-")) {
			result = 1;
		}
		return result;
	}

	// removes the last stone at (x, y); returns its 1-based position, or 0 if none
	public int removeHit(int x, int y) {
		final int maxIndex = stones.size() - 1;
		if (maxIndex < 0)
			return 0;
		Stone stone = null;
		Point pnt = new Point(x, y);
		// Searches from the end, so with duplicates the most recent stone at that point is taken;
		// stones at (7,7) at indexes 0 and 4 give 5 and remove index 4.
		for (int i = maxIndex; i >= 0; i--) {
			stone = (Stone) stones.get(i);
			if (stone != null && stone.containsPoint(pnt)) {
				stones.remove(i);
				return i + 1;
			}
		}
		return 0;
	}

	/**
	 * serial is 1-based like removeHit's result: serial 1 removes index 0, while 0 or a value past
	 * the end returns null and changes nothing.
	 */
	public Stone takeStone(int serial) {
		final int count = stones.size();
		int index = serial - 1;
		Stone result = null;
		if (index >= 0 && index < count) {
			// pull the stone and remove it
			result = (Stone) (stones.get(index));
			stones.remove(index);
		}
		return result;
	}

	public GmState() {

		stones = new ArrayList();
		// moves is an alias of stones, not a separate list, so every move method works on stones.
		moves = stones;
		branches = new ArrayList();
		records = new ArrayList();
		boardSize = BoardUtil.BOARD_SIZE;
		label1 = "";
		label2 = "";
		label3 = "";
		label4 = "";
		label5 = "";
		label6 = "";
		label7 = "";
		label8 = "";
		label9 = "";
		label10 = "";
		label11 = "";
		label12 = "";
	}

	/**
	 * Clears moves too through the alias; resultText is not reset.
	 */
	public void clear() {

		stones.clear();
		branches.clear();
		records.clear();

		boardSize = BoardUtil.BOARD_SIZE;
		label1 = "";
		label2 = "";
		label3 = "";
		label4 = "";
		label5 = "";
		label6 = "";
		label7 = "";
		label8 = "";
		label9 = "";
		label10 = "";
		label11 = "";
		label12 = "";
	}

	public void addStone(Stone stone) {

		if (stone != null) {

			// Stores a copy, so the caller may reuse or change its Stone afterwards.
			stones.add(new Stone(stone));
		}
	}

	public void setStones(ArrayList stoneList) {

		// Clears before copying, so a null list leaves the board empty; a null element becomes a
		// default off-board Stone, since the copy constructor skips null.
		stones.clear();
		if (stoneList != null) {
			for (Object st : stoneList) {
				stones.add(new Stone((Stone) st));
			}
		}
	}

	public void removeLastStone() {
		final int maxIndex = stones.size();
		if (maxIndex >= 1) {
			stones.remove(maxIndex - 1);
		}
	}

	/**
	 * Move-named aliases forwarding to the stone methods above; getMove removes the stone it
	 * returns.
	 */
	public void addMove(Stone stone) { addStone(stone); }
	public void setMoves(ArrayList stoneList) { setStones(stoneList); }
	public void removeLast() { removeLastStone(); }
	public int removeMoveAt(int x, int y) { return removeHit(x, y); }
	public Stone getMove(int serial) { return takeStone(serial); }
}
