/*
 * Drives in-game events end to end on the shared game-job harness: black's forbidden-move claims,
 * calling the manager, the opponent dropping and returning, and the user's own reconnect. Each
 * test starts a game and acts through the room's buttons or the control calls. It then waits for
 * the screen and the counts of sent messages to settle. claim and str are small helpers shared by
 * the tests.
 */
package com.veldaren.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.veldaren.android.appwzq.R;
import com.veldaren.android.gmwzq.room.SWZQRmNmGm;
import com.veldaren.android.handler.ChannelHandler;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Claiming black's forbidden move, calling the manager, disconnects and resume. */
public class GameEventJobTest extends GameJobTestBase {

	private void claim() {
		// The claim button sits in the More tools panel, so that panel is opened first.
		press(room.btn_gm_more);
		press(room.btn_gm_bkfbtst);
	}

	private String str(int id, Object... args) {
		// Formats a string resource with the given arguments through the board activity.
		return board.getString(id, args);
	}

	/**
	 * The bot answers at the free point up-left of alice's stone, so alice (white) leads black
	 * into a double three at (9,8): across (9..11,8) and down (9,8..10). Her claim ends the game for white.
	 */
	@Test
	public void claimBlacksDoubleThree() throws Exception {
		startGame(WHITE, 0);
		openAsWhite();
		for (int[] p : new int[][] {{11, 9}, {12, 9}, {10, 10}, {10, 11}, {10, 9}}) {
			playMove(p[0], p[1]);
		}
		assertEquals(1, stoneAt(9, 8));
		claim();
		awaitOver();
		// The correct claim is counted once under 50044 and adds nothing under 50028, the count
		// that grows by one with each wrong claim in the next test.
		assertEquals(1, count(50044));
		assertEquals(0, count(50028));
		assertEquals(str(R.string.MSG_GMRST_GMOVWTW_R), roomInfo());
		assertEquals("【Alice】" + str(R.string.cap_gm_win), gameInfo());
	}

	/** Wrong claims: each shows the claims left and reaches the server; after the third none is offered. */
	@Test
	public void wrongClaimsCountAndRunOut() throws Exception {
		startGame(WHITE, 0);
		openAsWhite();
		playMove(12, 2);
		assertFalse("no claim before 8 stones", room.btn_gm_bkfbtst.isEnabled());
		playMove(14, 5);
		// Expected notes after the first, second and third wrong claims: 2 claims left, then 1,
		// then the text for none left.
		final String[] texts = {str(R.string.WZQ_BKGOFBT_ERRNT, "2"), str(R.string.WZQ_BKGOFBT_ERRNT, "1"),
				str(R.string.WZQ_BKGOFBT_ERRNT2)};
		final int[][] moves = {{1, 10}, {3, 1}, {13, 13}};
		for (int i = 0; i < 3; i++) {
			claim();
			assertEquals(texts[i], gameInfo());
			// Right after a claim the button stays off until the next move.
			assertFalse(room.btn_gm_bkfbtst.isEnabled());
			playMove(moves[i][0], moves[i][1]);
		}
		// Every wrong claim still reaches the server once, and the game goes on.
		assertEquals(3, count(50028));
		assertTrue(room.mng_obj.isGaming());
		assertFalse(room.btn_gm_bkfbtst.isEnabled());
	}

	/**
	 * "Call manager" sends 2008; the stand-in's judgement (2007, black has the longer line) ends
	 * the game for black. In the rematch a second call within 30 s is refused with a note and not sent.
	 */
	@Test
	public void callManagerThenRefusedWithin30s() throws Exception {
		startGame(BLACK, 0);
		press(room.btn_gm_more);
		press(room.btn_gm_callmng);
		awaitOver();
		assertEquals(1, count(2008));
		assertEquals(str(R.string.MSG_GMRST_NTMNGBLACKMIDWIN), roomInfo());
		assertEquals("【Alice】" + str(R.string.cap_gm_win), gameInfo());
		// Accepting the rematch query brings up the rules dialog already filled in.
		answerQuery(true);
		waitFor("prefilled rules", () -> consult().rootView.isShown());
		press(consult().okButton);
		awaitStart();
		press(room.btn_gm_more);
		press(room.btn_gm_callmng);
		final String note = str(R.string.MSG_CALLSYSMNG_NOTE, "30");
		// The refusal shows only as a toast, so the test waits for its text. The 2008 count stays
		// at 1, showing nothing was sent.
		waitFor("note", () -> note.equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, count(2008));
		assertTrue(room.mng_obj.isGaming());
	}

	/**
	 * The bot's connection drops (1200): the disconnect panel names it; when its countdown ends
	 * (cut from 60 s to 1 s) the room sends 1203 and the stand-in's 1204 ends the game for alice (black).
	 */
	@Test
	public void opponentDisconnectTimesOut() throws Exception {
		startGame(BLACK, 0);
		// The control call answers with text starting "dropped" once the bot's connection is cut.
		assertTrue(control("cmd=drop-bot&room=" + room.getRm_num()).startsWith("dropped"));
		final TextView msg = (TextView) room.view_gm.findViewById(R.id.gmusdisconnectpnl).findViewById(R.id.txtMsg);
		waitFor("disconnect panel", () -> msg.isShown());
		assertTrue(msg.getText().toString(), msg.getText().toString().matches("【Robot \\d+】 lost the connection\\."));
		// Shortens the panel's countdown to 1 s so the test need not wait a full minute.
		room.tpnl_usdisnet.do_Show(1);
		awaitOver();
		assertEquals(1, count(1203));
		// The disconnect panel closes when the game ends.
		assertFalse(msg.isShown());
		assertEquals(str(R.string.MSG_GMRST_GMOVWTF_T), roomInfo());
		assertEquals("【Alice】" + str(R.string.cap_gm_win), gameInfo());
	}

	/** The opponent returns (50061): the panel goes, "back" shows and play goes on. */
	@Test
	public void opponentDisconnectsAndReturns() throws Exception {
		startGame(BLACK, 0);
		openAsBlack();
		control("cmd=drop-bot&room=" + room.getRm_num());
		final View panel = room.view_gm.findViewById(R.id.gmusdisconnectpnl).findViewById(R.id.txtMsg);
		waitFor("disconnect panel", () -> panel.isShown());
		assertTrue(control("cmd=bot-back&room=" + room.getRm_num()).startsWith("back"));
		waitFor("back", () -> gameInfo().matches("【Robot \\d+】 is back\\."));
		assertFalse(panel.isShown());
		awaitMyTurn();
		playMove(11, 11);
		assertEquals(1, stoneAt(11, 11));
	}

	/**
	 * Resume: alice's own connection fails mid-game (the channel's error path); she logs in again
	 * and the stand-in's 50060 reopens the room with its stones, her colour and turn, and play goes on.
	 */
	@Test
	public void resumeAfterReLogin() throws Exception {
		startGame(BLACK, 0);
		openAsBlack();
		// Feeding an IOException to the platform channel's error handler takes the same path as a
		// real network failure.
		ChannelHandler.getPlatform().exceptionCaught(new IOException("network lost"));
		loginAs("alice", "pw");
		// getCurrentRoomNum turns positive once the room has been reopened.
		waitFor("resumed room", () -> board.getCurrentRoomNum() > 0);
		// The room is looked up again from the board, and all later checks use this object.
		room = (SWZQRmNmGm) board.getRoom(board.getCurrentRoomNum());
		assertFalse(room.vpnl_gmtools.isShown()); // the "More" tools start closed
		// Six stones come back at the positions the resumed room carries.
		assertEquals(6, stones());
		assertEquals(2, stoneAt(8, 8));
		assertEquals(1, stoneAt(9, 7));
		assertEquals(1, stoneAt(2, 2));
		assertEquals(0, stoneAt(12, 3));
		assertTrue(room.mng_obj.isBlackSide());
		awaitMyTurn();
		playMove(11, 11);
		assertEquals(1, stoneAt(11, 11));
	}
}
