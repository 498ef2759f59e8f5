/*
 * Keeps move and mark lists; stones is the same list object as moves, so both change together.
 */
package com.veldaren.android.gmwzq.board;

import java.util.ArrayList;

public class GmHistory {

	public ArrayList moves;
	public ArrayList marks;
	public ArrayList stones;

	public GmHistory() {
		moves = new ArrayList();
		stones = moves;
		marks = new ArrayList();
	}

	public void clear() {
		moves.clear();
		marks.clear();
	}
}
