package com.veldaren.android.gmwzq.board;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.veldaren.android.appwzq.BoardWZQActivity;
import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.baseapp.BasicGameRmSfc;
import com.veldaren.android.data.LocalUser;
import com.veldaren.android.gmwzq.board2.GomokuBoardController;
import com.veldaren.android.gmwzq.board2.RenjuBoardController;
import com.veldaren.android.gmwzq.sview.SWZQBoardView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The gobang rules (three-stone swap, two fifth stones, forbidden shapes for black) through
 * GomokuRules and through the board controllers as the normal room (RenjuBoardController) and the
 * contest room (GomokuBoardController) call them. The local user is "me".
 */
@RunWith(RobolectricTestRunner.class)
public class GomokuRulesTest {

	/** The payloads of the controllers' move (2) and pass (3) reports to the room. */
	private final List<String[]> reports = new ArrayList<String[]>();
	private BasicGameRmSfc room;
	private SWZQBoardView view;

	@Before
	@SuppressWarnings("unchecked")
	public void setUp() {
		BoardWZQActivity act = Robolectric.buildActivity(BoardWZQActivity.class).get();
		BasicApplication.initialize(act, "com.veldaren.android.appwzq");
		BasicApplication.getInstance().setMainActivity(act);
		LocalUser me = new LocalUser();
		me.setUserId("me");
		BasicApplication.getInstance().setUser(me);
		// Plain stand-ins for the board (index 0, drawn on) and the stone images.
		List<Bitmap> bitmaps = BasicActivity.getBitmapRes();
		for (int i = 0; i < 10; i++) {
			int side = i == 0 ? 600 : 40;
			bitmaps.add(Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888));
		}
		room = new BasicGameRmSfc() {
			@Override
			public void rmDoAction(int act, String[] binf) {
				if (act == 2 || act == 3) {
					reports.add(binf);
				}
			}
		};
		view = new SWZQBoardView(act, null);
	}

	private String[] lastReport() {
		return reports.get(reports.size() - 1);
	}

	private static int code(Object[] result) {
		return (Integer) result[0];
	}

	/** Places color at (x, y) on a board past the opening that holds the given stones of color. */
	private static int place(int color, int x, int y, int[]... own) {
		GomokuRules g = new GomokuRules();
		g.openingDone = true;
		for (int i = 0; i < own.length; i++) {
			g.placePreset(own[i][0], own[i][1], color);
			g.placePreset(2 * i, 14, 3 - color); // the other side, spread out on the last row
		}
		return code(g.tryPlace(x, y, color));
	}

	@Test
	public void openingSquaresAndMirroredFifth() {
		GomokuRules g = new GomokuRules();
		g.placePreset(7, 7, 1);
		assertEquals(-10, code(g.tryPlace(5, 7, 2))); // stone 2 outside the 3x3 centre square
		assertEquals(0, code(g.tryPlace(7, 8, 2)));
		assertEquals(-10, code(g.tryPlace(4, 9, 1))); // stone 3 outside the 5x5 square
		assertEquals(0, code(g.tryPlace(9, 9, 1)));
		assertEquals(0, code(g.tryPlace(8, 7, 2)));
		assertEquals(0, code(g.tryPlace(6, 9, 1)));
		// (9, 6) mirrors (6, 9) across the diagonal through stones 1 and 3
		assertEquals(-11, code(g.tryPlace(9, 6, 1)));
		assertEquals(0, code(g.tryPlace(11, 3, 1)));
		assertEquals(-1, code(g.tryPlace(10, 10, 2))); // with six stones a tap only deletes
		assertEquals(1, code(g.tryPlace(11, 3, 2)));
		assertTrue(g.openingDone);
		assertEquals(5, g.moves.moves.size());
	}

	@Test
	public void normalRoomSwapAtThreeAndOtherSideDeletesAFifth() {
		RenjuBoardController nm = new RenjuBoardController(room, view);
		nm.startGame(new GmSettings(), "opp", "me");
		assertEquals(1, nm.getStoneIndex()); // stone 1 is the centre stone
		assertFalse(nm.isSelfTurn());
		nm.placeOtherStone(7, 8, 2); // stones 2 and 3 come from the first player
		nm.placeOtherStone(9, 9, 1);
		assertEquals(3, nm.getStoneIndex()); // the room now asks the second player to swap
		assertTrue(nm.isSelfTurn());

		nm.swapSides("me", "opp"); // "me" swaps and becomes the first player
		nm.refreshSides();
		assertTrue(nm.isBlackSide());
		assertFalse(nm.isSelfTurn()); // stone 4 belongs to the new second player
		nm.placeOtherStone(8, 7, 2);

		assertTrue(nm.isSelfTurn()); // the first player offers two fifth stones
		assertTrue(nm.handleMove(6, 9, 1));
		nm.confirmStone();
		assertArrayEquals(new String[] {"0", "6", "9", "1", "0"}, lastReport());
		assertTrue(nm.isSelfTurn());
		assertFalse(nm.handleMove(9, 6, 1)); // the mirrored candidate cannot be picked
		assertTrue(nm.handleMove(11, 3, 1));
		nm.confirmStone();
		assertEquals(6, nm.getStoneIndex());
		assertFalse(nm.isSelfTurn());

		assertEquals(1, nm.applyDel52(5)); // the other side deletes stone 5
		assertTrue(nm.isOpeningDone());
		assertEquals(5, nm.getStoneIndex());
		assertEquals(5, nm.moveHistory.moves.size());
		assertTrue(nm.gameState.isEmptyCell(6, 9));
		assertFalse(nm.gameState.isEmptyCell(11, 3));
	}

	@Test
	public void contestRoomKeepsSidesAndDeletesAFifth() {
		GomokuBoardController ct = new GomokuBoardController(room, view);
		ct.startNewGame(new GmSettings(), "opp", "me");
		ct.placeOtherStone(7, 8, 2);
		ct.placeOtherStone(9, 9, 1);
		assertEquals(3, ct.getModeCode());
		assertTrue(ct.isSelfSecond());
		assertTrue(ct.isSelfTurn()); // no swap: the second player lays stone 4
		assertTrue(ct.handleMove(8, 7, 2));
		ct.confirmStone();
		assertFalse(ct.isSelfTurn());

		ct.placeOtherStone(6, 9, 1);
		ct.placeOtherStone(11, 3, 1);
		assertTrue(ct.isDelPending(ct.getModeCode()));
		assertFalse(ct.handleMove(10, 10, 2)); // only the two fifths can be picked
		assertTrue(ct.handleMove(11, 3, 2));
		ct.confirmStone();
		// a deletion reports result 1, colour -1 and the 1-based record it removed
		assertArrayEquals(new String[] {"1", "11", "3", "-1", "6"}, lastReport());
		assertEquals(0, ct.moveHistory.removeMoveAt(11, 3)); // no record left there: not record 5
		assertTrue(ct.isOpeningDone());
		assertEquals(5, ct.getModeCode());
		assertTrue(ct.gameState.isEmptyCell(11, 3));
	}

	@Test
	public void fivesOverlinesAndBlacksForbiddenShapes() {
		assertEquals(20, place(1, 7, 3, new int[] {3, 3}, new int[] {4, 3}, new int[] {5, 3}, new int[] {6, 3}));
		int[][] sixWithGap = {{3, 5}, {4, 5}, {5, 5}, {7, 5}, {8, 5}};
		assertEquals(-21, place(1, 6, 5, sixWithGap)); // black overline
		assertEquals(20, place(2, 6, 5, sixWithGap)); // a white overline wins
		int[][] twoTwos = {{5, 10}, {6, 10}, {7, 11}, {7, 12}};
		assertEquals(-22, place(1, 7, 10, twoTwos)); // double three
		assertEquals(0, place(2, 7, 10, twoTwos));
		int[][] twoThrees = {{1, 1}, {2, 1}, {3, 1}, {4, 2}, {4, 3}, {4, 4}};
		assertEquals(-23, place(1, 4, 1, twoThrees)); // double four
		assertEquals(0, place(2, 4, 1, twoThrees));
	}

	@Test
	public void acceptedUndoTakesBackTwoMovesThenTwoPassesEnd() {
		RenjuBoardController nm = new RenjuBoardController(room, view);
		ArrayList<Stone> moves = new ArrayList<Stone>();
		int[][] xyc = {{7, 7, 1}, {7, 8, 2}, {9, 9, 1}, {8, 7, 2}, {6, 9, 1}, {3, 3, 2}, {11, 11, 1}, {3, 4, 2}};
		for (int[] m : xyc) {
			moves.add(new Stone(m[0], m[1], m[2]));
		}
		nm.loadGame(new GmSettings(), "me", "opp", true, false, "", moves);
		assertTrue(nm.isSelfTurn());
		assertTrue(nm.canRegret());

		nm.undoPairOfMoves(); // the other side accepted the regret
		assertEquals(6, nm.getStoneIndex());
		assertEquals(6, nm.moveHistory.moves.size());
		assertTrue(nm.gameState.isEmptyCell(11, 11));
		assertTrue(nm.gameState.isEmptyCell(3, 4));
		assertTrue(nm.isSelfTurn());
		assertFalse(nm.canRegret()); // fewer than seven stones

		assertTrue(nm.isPassAllowed());
		nm.doPass();
		assertArrayEquals(new String[] {"2", "1"}, lastReport());
		assertEquals(7, nm.getStoneIndex());
		assertFalse(nm.isSelfTurn());
		int r = nm.placeOtherStone(-1, -1, 2); // the other side passes too
		assertEquals(11, r);
		assertTrue(nm.needsSettle(r));
	}
}
