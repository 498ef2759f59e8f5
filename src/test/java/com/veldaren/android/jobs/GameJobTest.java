package com.veldaren.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Jobs 13-17 and 22 of issue 9: a game in a created room against the stand-in's bot. */
public class GameJobTest extends GameJobTestBase {

	/** Job 13: Ready, the bot joins and readies, the rule dialog (alice black, 1 undo), OK, the game starts. */
	@Test
	public void readyRulesAndStart() {
		loginAs("alice", "pw");
		createRoom();
		assertTrue(room.btn_lk_dready.isEnabled());
		ready();
		assertFalse(room.btn_lk_dready.isEnabled());
		assertTrue(seatName(false).startsWith("Robot"));
		agreeRules(BLACK, 1);
		awaitStart();
		assertTrue(room.mng_obj.isBlackSide());
		assertTrue(room.vpnl_gmope.isShown());
		assertFalse(room.vpnl_lookon.isShown());
		assertEquals(1, stones());
		assertEquals(1, stoneAt(7, 7));
		assertTrue(room.mng_obj.isSelfTurn());
		assertEquals(1, room.prm_gm_regtct);
	}

	/**
	 * Job 14: alice white keeps her colour at the swap query, places stone 4, removes the bot's second 5th
	 * candidate, makes five in a row (the bot blocks one end of her open four), sees her win and the
	 * animation, then answers "again" and a new game starts with the rules prefilled.
	 */
	@Test
	public void playToFiveWithSwapAndRemovalThenRematch() {
		startGame(WHITE, 0);
		assertTrue(seatName(true).startsWith("Robot"));
		openAsWhite();
		assertEquals(0, stoneAt(5, 4));
		assertEquals(1, stoneAt(4, 4));
		assertEquals(2, stoneAt(6, 6));
		assertTrue(seatName(false).startsWith("Alice"));
		playMove(4, 12);
		playMove(5, 12);
		playMove(6, 12);
		assertEquals(1, stoneAt(2, 12));
		place(7, 12);
		awaitOver();
		assertEquals(2, stoneAt(7, 12));
		assertEquals("【Alice】" + board.getString(com.veldaren.android.appwzq.R.string.cap_gm_win), gameInfo());
		assertTrue(room.tpnl_avidlgs.is_Showing());
		assertFalse(room.mng_obj.isSelfPlayer());
		answerQuery(true);
		waitFor("prefilled rules", () -> consult().rootView.isShown());
		assertEquals(WHITE, consult().stnSpinner.getSelectedItemPosition());
		press(consult().okButton);
		awaitStart();
		assertEquals(1, stones());
		assertTrue(room.mng_obj.isSecondPlayer());
	}
}
