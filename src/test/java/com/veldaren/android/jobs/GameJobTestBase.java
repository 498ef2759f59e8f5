/*
 * Drives a room page through its own widgets so game tests act as a user would. startGame chains
 * login, room creation, Ready, the rule dialog and a wait for the start. Every later helper reads
 * or presses views reached through the room field that createRoom sets, so createRoom must run
 * first. Moves go through touch, which maps a board point to screen coordinates and dispatches a
 * tap; place then presses confirm. Each action is followed by a wait helper polling the board
 * controller (stone count, turn, phase) or the dialog panel before the next step is issued.
 */
package com.veldaren.android.jobs;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.veldaren.android.appwzq.R;
import com.veldaren.android.gmwzq.board.Stone;
import com.veldaren.android.gmwzq.board2.RenjuBoardController;
import com.veldaren.android.gmwzq.room.SWZQRmNmGm;
import com.veldaren.android.gmwzq.util.ConsultPanel;
import com.veldaren.android.gmwzq.util.TSSWZQDrawUtils;

import org.robolectric.annotation.GraphicsMode;

/**
 * Brings alice from the main screen into a running game against the stand-in's bot, and plays on
 * the room's own views: board touches, the confirm button, the dialogs' buttons.
 * The board draws layers onto layers: real (native) graphics keep that from growing without end.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameJobTestBase extends JobTestBase {

	/** Colour choices in the rule dialog's stone spinner. */
	protected static final int RANDOM = 0, BLACK = 1, WHITE = 2;

	/** The room page alice plays in. */
	protected SWZQRmNmGm room;

	/** Logs in as alice, creates a room, readies, agrees the rules (alice's colour, undo count) and waits for the start. */
	protected SWZQRmNmGm startGame(int colour, int undos) {
		// The order is required: ready presses a button on the page createRoom opens, and
		// agreeRules needs the dialog that ready waits for.
		loginAs("alice", "pw");
		createRoom();
		ready();
		agreeRules(colour, undos);
		awaitStart();
		return room;
	}

	/** Page 1 "Create room": the new room page. */
	protected SWZQRmNmGm createRoom() {
		click(board, R.id.btn_board_room);
		// A positive room number marks the newly shown room page; the cast that follows assumes it
		// is a gobang room page.
		waitFor("room page", () -> board.getCurrentRoomNum() > 0);
		room = (SWZQRmNmGm) board.getRoom(board.getCurrentRoomNum());
		return room;
	}

	/** Presses Ready; the bot takes the free seat and readies, and the rule dialog opens for alice (the owner). */
	protected void ready() {
		press(room.btn_lk_dready);
		// Returns only once the dialog actually displays, so agreeRules never sets spinners on a
		// hidden panel.
		waitFor("rule dialog", () -> consult().rootView.isShown());
	}

	/** In the open rule dialog: picks alice's colour and the undo count (index in the undo spinner), then OK. */
	protected void agreeRules(int colour, int undos) {
		final ConsultPanel c = consult();
		// colour is a spinner index (RANDOM 0, BLACK 1, WHITE 2), and undos is likewise an index,
		// not a count.
		c.stnSpinner.setSelection(colour);
		c.regctSpinner.setSelection(undos);
		press(c.okButton);
	}

	/** Waits until the room's board plays a game with alice seated. */
	protected void awaitStart() {
		// All three must hold: phase 3 is what these helpers treat as running (awaitOver waits for
		// 4), and isSelfPlayer rules out a game that is only watched.
		waitFor("game start", () -> room.mng_obj.isGaming() && room.mng_obj.isSelfPlayer() && room.prm_gm_status == 3);
	}

	protected ConsultPanel consult() {
		return room.tpnl_dlgs.consultPnl;
	}

	protected RenjuBoardController boardCtl() {
		return room.mng_obj;
	}

	/** Touches the board at point (x, y) and presses the confirm button, as a user places a stone. */
	protected void place(int x, int y) {
		touch(x, y);
		// Fails fast when the touch did not select a point the room accepts, instead of pressing a
		// disabled button.
		assertTrue("confirm enabled for " + x + "," + y, room.btn_gostn.isEnabled());
		press(room.btn_gostn);
	}

	/** Touches the board view at the centre of point (x, y). */
	protected void touch(int x, int y) {
		final View v = room.mng_obj.boardView;
		// boardSide at or below zero means the board has not been measured yet. The bitmap is at
		// least 1x1 because Bitmap.createBitmap rejects a zero width or height. Without this draw,
		// boardToScreen, boardLeft and boardTop would not hold laid-out values.
		if (room.mng_obj.boardSide <= 0) {
			// the screen draws the board once it shows: that lays it out
			v.draw(new Canvas(Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888)));
		}
		final Point p = room.mng_obj.boardToScreen(x, y);
		// boardToScreen gives the point's cell corner relative to the board; adding the board's
		// offset and half a stone unit puts the touch at the cell's centre.
		final float sx = room.mng_obj.boardLeft + p.x + TSSWZQDrawUtils.STSZ_UNT / 2f;
		final float sy = room.mng_obj.boardTop + p.y + TSSWZQDrawUtils.STSZ_UNT / 2f;
		// Both events share the down time t and the up is stamped 50 ms later, so the view sees
		// one short tap, not two gestures.
		final long t = SystemClock.uptimeMillis();
		final MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, sx, sy, 0);
		v.dispatchTouchEvent(down);
		final MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, sx, sy, 0);
		v.dispatchTouchEvent(up);
		// MotionEvent.obtain takes events from a pool; recycle returns them after dispatch, and
		// they must not be touched afterwards.
		down.recycle();
		up.recycle();
	}

	/** Places a stone and waits for the bot's reply stone and alice's turn. */
	protected void playMove(int x, int y) {
		// Counted before placing: the wait is for exactly two more stones, alice's and the bot's
		// reply.
		final int n = stones();
		place(x, y);
		awaitStones(n + 2);
		awaitMyTurn();
	}

	/**
	 * Alice black (startGame(BLACK, ..)) plays the opening: stone 2 (white) at (8,8), stone 3 at (9,7); the bot keeps
	 * its colour and places stone 4; after the notice alice places the 5th candidates (2,2) and (12,3); the bot
	 * removes (12,3) and plays. Ends on alice's turn with 6 stones.
	 */
	protected void openAsBlack() {
		// Trace with the centre stone counted: 1, then 2 and 3 here, bot's 4, candidates make 6.
		place(8, 8);
		place(9, 7);
		closeNotice();
		place(2, 2);
		place(12, 3);
		// Six stones stand twice: right after both candidates land (4 + 2), and again once the bot
		// removes one and plays (5 + 1). The wait for (12,3) to be empty tells the two moments
		// apart.
		awaitStones(6);
		waitFor("5th removed", () -> stoneAt(12, 3) == 0);
		awaitMyTurn();
	}

	/**
	 * Alice white (startGame(WHITE, ..)): the bot places stones 2 (6,6) and 3 (5,5); alice answers the swap query
	 * "white" (keeps her colour), places stone 4 at (3,12); the bot places the 5th candidates (4,4) and (5,4); after
	 * the notice alice removes (5,4). Ends on alice's turn with 5 stones.
	 */
	protected void openAsWhite() {
		// Trace: centre plus the bot's two stones make 3, alice's stone 4, the bot's two
		// candidates 6, and the removal leaves 5.
		awaitStones(3);
		// false presses the query's cancel button.
		answerQuery(false);
		awaitMyTurn();
		place(3, 12);
		awaitStones(6);
		closeNotice();
		// Touching a candidate and confirming removes it rather than adding a stone, so the count
		// falls from 6 to 5.
		place(5, 4);
		awaitStones(5);
		awaitMyTurn();
	}

	/** The colour on the board at (x, y): 0 empty, 1 black, 2 white. */
	protected int stoneAt(int x, int y) {
		final Stone s = room.mng_obj.gameState.getCell(x, y);
		// An empty cell and a stone with an invalid colour both read as 0.
		return s == null || s.hasInvalidColor() ? 0 : s.color;
	}

	/** The number of stones on the board (the centre stone counts). */
	protected int stones() {
		return room.mng_obj.getStoneCount();
	}

	/** Waits for n stones on the board. */
	protected void awaitStones(int n) {
		waitFor(n + " stones", () -> stones() == n);
	}

	/** Waits until alice may place a stone (the bot has answered). */
	protected void awaitMyTurn() {
		// Also requires that no dialog is showing, since a notice or query left open would block
		// the next move.
		waitFor("alice's turn", () -> room.mng_obj.isSelfTurn() && !room.tpnl_dlgs.is_Showing());
	}

	/** Waits for the room's notice box and presses its OK. */
	protected void closeNotice() {
		waitFor("notice", () -> room.tpnl_dlgs.msgDlg != null && dialogButton(R.id.fmmsgdlg, true).isShown());
		press(dialogButton(R.id.fmmsgdlg, true));
	}

	/** Waits for the room's yes/no query and answers it. */
	protected void answerQuery(boolean yes) {
		waitFor("query", () -> dialogButton(R.id.fmqrydlg, true).isShown());
		press(dialogButton(R.id.fmqrydlg, yes));
	}

	/** Whether the room's yes/no query shows. */
	protected boolean queryShown() {
		return dialogButton(R.id.fmqrydlg, true).isShown();
	}

	/** The OK (true) or cancel button of one of the room's dialog boxes (fmmsgdlg, fmqrydlg). */
	protected Button dialogButton(int box, boolean ok) {
		// Both boxes sit under view_dlgs and share the ids btmbtnok and btmbtncnl, so the box id
		// alone picks which dialog's button is returned.
		return (Button) room.view_dlgs.findViewById(box).findViewById(ok ? R.id.btmbtnok : R.id.btmbtncnl);
	}

	/** The name line of the black (first) or white (second) seat panel. */
	protected String seatName(boolean first) {
		return text((TextView) room.view_gm.findViewById(first ? R.id.usifpnlfst : R.id.usifpnlsec).findViewById(R.id.utname));
	}

	/** The game line under the board (turn, results, notes). */
	protected String gameInfo() {
		return text(room.txv_gmif);
	}

	/** The room line above the board (rules, result explanation). */
	protected String roomInfo() {
		return text(room.txv_rmif);
	}

	/** Waits for the game to end (the room's phase 4). */
	protected void awaitOver() {
		waitFor("game over", () -> room.prm_gm_status == 4);
	}

	protected static String text(TextView t) {
		// A hidden line reads as empty, so asserts never match stale text left in a view that is
		// not visible.
		return t.getVisibility() == View.VISIBLE ? t.getText().toString() : "";
	}

	/** A user's press: only an enabled, shown button reacts. */
	protected static void press(View b) {
		// performClick returns true only when a click listener ran, and the first two asserts
		// reject a press a user could not make.
		assertTrue("enabled", b.isEnabled());
		assertTrue("shown", b.isShown());
		assertTrue(b.performClick());
	}
}
