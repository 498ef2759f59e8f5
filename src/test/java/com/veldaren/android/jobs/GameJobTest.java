/*
 * Plays whole games in a room the test creates, against a bot on the server side. Helpers from the
 * shared harness log in, ready up, agree rules, place stones and wait for state. Each test follows
 * one flow from start to end: readiness and rules; a won game with swap, removal and rematch;
 * undo; draw; resignation; study mode; and text fit on a small screen, checked by oneLine.
 */
package com.veldaren.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Layout;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldaren.android.appwzq.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** A game in a created room against the stand-in's bot. */
public class GameJobTest extends GameJobTestBase {

	/** Ready, the bot joins and readies, the rule dialog (alice black, 1 undo), OK, the game starts. */
	@Test
	public void readyRulesAndStart() {
		loginAs("alice", "pw");
		createRoom();
		assertTrue(room.btn_lk_dready.isEnabled());
		ready();
		// After Ready is pressed the button stays off; the resign test shows it enabled again once
		// a game is over.
		assertFalse(room.btn_lk_dready.isEnabled());
		assertTrue(seatName(false).startsWith("Robot"));
		// the pairing seats the owner on black
		assertEquals("alice", room.tpnl_usif_bk.getUs_UsId());
		// The owner plays black with one undo allowed, so the start shows one stone, the centre
		// (7, 7).
		agreeRules(BLACK, 1);
		awaitStart();
		assertTrue(room.mng_obj.isBlackSide());
		assertTrue(room.vpnl_gmope.isShown());
		assertFalse(room.vpnl_lookon.isShown());
		assertEquals(1, stones());
		assertEquals(1, stoneAt(7, 7));
		assertTrue(room.mng_obj.isSelfTurn());
		// Holds the undo count agreed in the rules dialog.
		assertEquals(1, room.prm_gm_regtct);
	}

	/**
	 * Alice white keeps her colour at the swap query, places stone 4, removes the bot's second 5th
	 * candidate, makes five in a row (the bot blocks one end of her open four), sees her win and the
	 * animation, then answers "again" and a new game starts with the rules prefilled.
	 */
	@Test
	public void playToFiveWithSwapAndRemovalThenRematch() throws Exception {
		startGame(WHITE, 0);
		assertTrue(seatName(true).startsWith("Robot"));
		openAsWhite();
		// The server-side record of a message starts with its code and the sender's user name.
		assertTrue(received(50026).startsWith("50026 alice"));
		// The removal reaches the server asynchronously, so the test waits for it instead of
		// reading it at once.
		waitFor("removal at the server", () -> received(50022).startsWith("50022 alice"));
		assertEquals(0, stoneAt(5, 4));
		assertEquals(1, stoneAt(4, 4));
		assertEquals(2, stoneAt(6, 6));
		assertTrue(seatName(false).startsWith("Alice"));
		playMove(4, 12);
		playMove(5, 12);
		playMove(6, 12);
		// By now the bot has blocked one end of the white line at (2, 12); (7, 12) then completes
		// the five.
		assertEquals(1, stoneAt(2, 12));
		place(7, 12);
		awaitOver();
		assertEquals(2, stoneAt(7, 12));
		assertEquals("【Alice】" + board.getString(com.veldaren.android.appwzq.R.string.cap_gm_win), gameInfo());
		assertTrue(room.tpnl_avidlgs.is_Showing());
		// Once the game is over the user is no longer an active player.
		assertFalse(room.mng_obj.isSelfPlayer());
		answerQuery(true);
		waitFor("prefilled rules", () -> consult().rootView.isShown());
		// The rematch dialog keeps white preselected in the colour spinner.
		assertEquals(WHITE, consult().stnSpinner.getSelectedItemPosition());
		press(consult().okButton);
		awaitStart();
		assertEquals(1, stones());
		// As white, the user is the second player in the new game.
		assertTrue(room.mng_obj.isSecondPlayer());
	}

	/** With one undo allowed, alice asks on her turn (More, undo); the bot agrees and both moves go back. */
	@Test
	public void undoAskedAndAnswered() {
		startGame(BLACK, 1);
		openAsBlack();
		playMove(8, 7);
		assertEquals(8, stones());
		assertEquals(2, stoneAt(7, 6));
		press(room.btn_gm_more);
		press(room.btn_gm_aprgt);
		// A waiting panel shows while the undo request is pending.
		assertTrue(room.tpnl_waitingif.is_Showing());
		// The bot's agreement removes two stones, going from 8 back to 6.
		awaitStones(6);
		awaitMyTurn();
		assertEquals(0, stoneAt(8, 7));
		assertEquals(0, stoneAt(7, 6));
		assertTrue(gameInfo().startsWith(board.getString(com.veldaren.android.appwzq.R.string.msg_withdraw_nt)));
		// With its single undo spent, the button stays off.
		assertFalse(room.btn_gm_aprgt.isEnabled());
		playMove(9, 8); // the server took the same two moves back: the bot answers again
		assertEquals(2, stoneAt(8, 7));
	}

	/** On her turn alice offers a draw and confirms; the bot agrees and the game ends drawn. */
	@Test
	public void drawOfferedAndAnswered() {
		startGame(BLACK, 0);
		press(room.btn_gm_apstf);
		// The draw offer goes through a confirm query, answered yes here.
		answerQuery(true);
		awaitOver();
		assertEquals("【 " + board.getString(com.veldaren.android.appwzq.R.string.MSG_GMRST_GAMESTANDOFF) + " 】", gameInfo());
		assertTrue(room.tpnl_avidlgs.is_Showing());
		assertTrue(room.vpnl_lookon.isShown());
	}

	/** Alice resigns (cancel first keeps the game), confirms; the bot wins and alice is back to Ready. */
	@Test
	public void resign() {
		startGame(BLACK, 0);
		press(room.btn_gm_surrend);
		// Declining the confirm leaves the game running.
		answerQuery(false);
		assertTrue(room.is_InGmPlaying());
		press(room.btn_gm_surrend);
		answerQuery(true);
		awaitOver();
		assertTrue(gameInfo(), gameInfo().matches("【Robot \\d+】" + board.getString(com.veldaren.android.appwzq.R.string.cap_gm_win)));
		assertTrue(room.tpnl_avidlgs.is_Showing());
		assertFalse(room.vpnl_gmope.isShown());
		assertTrue(room.btn_lk_dready.isEnabled());
	}

	/**
	 * After a game alice studies it: she tries a variation stone and ends the try, which
	 * takes it back; then first move (empty board, where she tries again), next (the centre stone), last
	 * (all stones).
	 */
	@Test
	public void studyTryVariationAndStepThrough() {
		startGame(BLACK, 0);
		openAsBlack();
		press(room.btn_gm_surrend);
		answerQuery(true);
		awaitOver();
		answerQuery(false); // no rematch
		press(room.btn_lk_dstudy);
		assertTrue(room.vpnl_lkstudy.isShown());
		press(room.btn_lk_dsttrygo);
		// While a try is open, the button's label switches to the end-try text.
		assertEquals(board.getString(com.veldaren.android.appwzq.R.string.lkon_tryovstdy), room.btn_lk_dsttrygo.getText().toString());
		place(10, 10);
		assertEquals(1, stoneAt(10, 10));
		press(room.btn_lk_dsttrygo);
		// Ending the try removes the trial stone and restores the six game stones.
		assertEquals(0, stoneAt(10, 10));
		assertEquals(6, stones());
		press(room.btn_lk_mvfst);
		assertEquals(0, stones());
		press(room.btn_lk_dsttrygo); // "|<" keeps trying open, as "<" does
		place(7, 7);
		assertEquals(1, stoneAt(7, 7));
		press(room.btn_lk_dsttrygo);
		assertEquals(0, stones());
		press(room.btn_lk_mvnxt);
		assertEquals(1, stoneAt(7, 7));
		assertEquals(0, stoneAt(8, 8));
		press(room.btn_lk_mvend);
		assertEquals(6, stones());
		assertEquals(2, stoneAt(1, 1));
	}

	/**
	 * On the host's default screen the top tabs, the hall's room row, the rule dialog's
	 * drop-downs and the study buttons show their words whole, each on one line.
	 */
	@Test
	@Config(qualifiers = "w320dp-h470dp")
	public void wordsFitTheSmallScreen() {
		loginAs("alice", "pw");
		createRoom();
		ready();
		consult().sectionSpinner.setSelection(4); // " 10 periods", the longest
		// The spinner's selected view changes only after layout, so the test waits for the new
		// text.
		waitFor("10 periods shown", () -> ((TextView) consult().sectionSpinner.getSelectedView()).getText().toString().contains("10"));
		oneLine(board.findViewById(R.id.tab_board), board.findViewById(R.id.tab_board_info), board.findViewById(R.id.tab_room1),
				(TextView) consult().sectionSpinner.getSelectedView(), (TextView) consult().stnSpinner.getSelectedView(),
				room.btn_lk_dsttrygo, room.btn_lk_dstreturn);
		click(board, R.id.tab_board);
		final ViewGroup grid = (ViewGroup) board.findViewById(R.id.grid_list);
		// The hall's room list fills after the tab switch, so the test waits until a second row
		// exists.
		waitFor("room row", () -> grid.getChildCount() > 1);
		oneLine(grid.getChildAt(1).findViewById(R.id.grid_text_room_type), grid.getChildAt(1).findViewById(R.id.grid_text_status));
	}

	private static void oneLine(TextView... ts) {
		for (TextView t : ts) {
			// getLayout is null until the view has been laid out, so this helper must run only
			// after layout.
			final Layout l = t.getLayout();
			assertEquals(t.getText() + " on one line", 1, l.getLineCount());
			assertEquals(t.getText() + " not cut short", 0, l.getEllipsisCount(0));
			// The laid-out text must fit in the view's height minus its top and bottom compound
			// padding.
			assertTrue(t.getText() + " not clipped", l.getHeight() <= t.getHeight() - t.getCompoundPaddingTop() - t.getCompoundPaddingBottom());
		}
	}
}
