package com.veldaren.android.gmwzq.board2;

import android.graphics.Canvas;
import android.graphics.Point;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicGameRmSfc;
import com.veldaren.android.data.LocalUser;
import com.veldaren.android.gmwzq.board.BoardUtil;
import com.veldaren.android.gmwzq.board.GmSettings;
import com.veldaren.android.gmwzq.board.Stone;
import com.veldaren.android.gmwzq.sview.SWZQBoardView;

import java.util.ArrayList;

/**
 * Board controller for a game room: tracks the local player's side and turn,
 * reports the local player's moves to the room and can take back two moves.
 */
public class RenjuBoardController extends BoardController {


	/**
	 * Whether the local player may act right now.
	 */
	public boolean turnActive = false;

	/**
	 * Current game configuration.  Set via {@link #setSettings}.
	 */
	public GmSettings settings = new GmSettings();

	/**
	 * Whether black places the next stone.
	 */
	public boolean blackToMove = true;

	/**
	 * The player's side: 1 for black, 2 for white, or -1 for a spectator.
	 */
	public int playerMode = -1;

	/**
	 * The player's side expressed as a stone color, or 0 for a spectator.
	 */
	public int humanSide = 0;

	/**
	 * While true, the turn checks, canConfirmStone, isPassAllowed and canRegret refuse the local
	 * player; startNewGame, resumeGame and endGame clear it.
	 */
	public boolean resigned = false;

	/**
	 * Game lifecycle state: 3 while the game is played, 4 once it has ended.
	 */
	public int playState = 1;


	public RenjuBoardController(BasicGameRmSfc sfc, SWZQBoardView view) {
		super(sfc, view);
	}

	/**
	 * True only with a pending stone, and either isModeEleven() holds or it is the local player's
	 * turn. tryPlaceStone() is gated on this.
	 */
	public boolean canConfirmStone() {
		return hasTrialPending() || hasTurnPending();
	}

	private boolean hasTrialPending() {
		if (!isModeEleven()) {
			return false;
		}
		return hasPending();
	}

	/**
	 * Returns true only if it's the local player's turn AND there is a
	 * pending move.
	 */
	private boolean hasTurnPending() {
		if (!isInGame() || !hasSidePicked()) {
			return false;
		}
		if (!turnActive || !isModeReady()) {
			return false;
		}
		if (resigned) {
			return false;
		}
		return hasPending();
	}

	/**
	 * For a spectator of a running game, keeps moveIndex within the
	 * recorded moves.
	 */
	private void normalizeMoveIndex() {
		// Only a spectator of a running game is adjusted; players and games not in state 3 keep
		// their index.
		if (!isInGame() || hasSidePicked()) {
			return;
		}
		// Starts in mode ten and drops to mode nine when the history is empty or moveIndex has
		// reached its end. For example, 8 moves with moveIndex 8 switches to mode nine.
		setModeTen();

		int last_index2 = moveHistory.moves.size();
		if (last_index2 < 1) {
			moveIndex = 0;
			setModeNine();
			return;
		}
		if (moveIndex >= last_index2) {
			setModeNine();
			return;
		}
	}

	/**
	 * Returns -1 for a missing index or a pass record. A spectator outside mode nine only marks
	 * the opening as done and gets -1. Otherwise the stone goes through placeStone and moveIndex
	 * steps back. An invalid result returns before the turn color is refreshed.
	 */
	public int undoMoveAt(int idx) {
		Stone move2 = moveHistory.getMove(idx);
		if (move2 == null || !move2.isPlacedStone()) {
			return -1;
		}

		int r;
		if (!hasSidePicked() && !isModeNine()) {
			gameState.openingDone = true;
			r = -1;
		} else {
			r = placeStone(move2.x, move2.y, move2.color);
			if (!isValidResult(r)) {
				return r;
			}
			updateFlags();
			moveIndex--;
		}
		refreshTurnFlag();
		return r;
	}

	/**
	 * An off-board point is handed to placePass as a pass. The move is recorded before the side
	 * check, so a spectator outside mode nine gets it in history only and receives -1.
	 */
	public int placeOtherStone(int x2, int y2, int ptype2) {
		if (!BoardUtil.isOnBoard(x2, y2)) {
			return placePass(ptype2);
		}

		moveHistory.addMove(new Stone(x2, y2, ptype2));
		int r;
		if (hasSidePicked() || isModeNine()) {
			r = placeStone(x2, y2, ptype2);
			if (!isValidResult(r)) {
				return r;
			}
			updateFlags();
			moveIndex++;
		} else {
			r = -1;
		}
		refreshTurnFlag();
		return r;
	}

	/**
	 * Any value other than 1 or 2 counts as a spectator: humanSide 0 and mode 9. playerMode keeps
	 * the given value.
	 */
	public void setPlayerMode(int newMode) {
		playerMode = newMode;
		if (playerMode == 1) {
			humanSide = 1;
			setModeReady();
		} else if (playerMode == 2) {
			humanSide = 2;
			setModeReady();
		} else {
			clearHumanSide();
		}
	}

	/**
	 * Records a pass for the local side and, when allowed, plays it.
	 */
	public int placePass(int color) {
		int r = -1;
		// Recorded under humanSide, not the color argument, and before the check below, so the
		// record exists even when nothing is played.
		moveHistory.addMove(new Stone(-1, -1, humanSide));
		if (hasSidePicked() || isModeNine()) {
			r = playPass(color);
			if (!isValidResult(r)) {
				return r;
			}
			if (hasSidePicked()) {
				turnActive = true;
			}
			moveIndex++;
		}
		refreshTurnFlag();
		return r;
	}

	/**
	 * Takes back the last two moves.
	 */
	public void undoPairOfMoves() {
		// The size is read before the two removals, so the checks below compare against the old
		// length. For example, with 10 moves, a moveIndex of 8 or more is at or past the new end.
		int last_index2 = moveHistory.moves.size();

		moveHistory.removeLast();
		moveHistory.removeLast();

		// A spectator outside mode nine leaves the board as it is. Only while browsing in mode ten
		// at or past the new end does it switch to mode 9, stepping back once unless exactly at
		// the end.
		if (!hasSidePicked() && !isModeNine()) {
			if (isModeTen() && moveIndex >= last_index2 - 2) {
				setModeNine();
				if (moveIndex != last_index2 - 2) {
					stepBack();
				}
			}
			return;
		}
		// For a player or in mode nine, the board is settled first and then the index moves back
		// by the two removed records.
		undoTwoMoves();
		moveIndex -= 2;
	}


	/**
	 * Replay n moves (positive = forward, negative = backward).
	 */
	public void replayMoves(int n2) {
		if (!isPlaying()) {
			return;
		}

		int steps = Math.abs(n2);

		// Action 20 is sent before the first step and 21 after the last. The early return above
		// keeps the pair balanced.
		game.rmDoAction(20, null);

		// Long jumps go straight to the target move.
		if (steps > 5) {
			jumpToMove(moveIndex + n2);
		} else {
			for (int i2 = 0; i2 < steps; i2++) {
				if (n2 < 0) {
					stepBack();
				} else {
					replayOne(false);
				}
			}
		}

		game.rmDoAction(21, null);
		normalizeMoveIndex();
	}

	/**
	 * Handles a tap: navigates the replay, or places / cancels a pending stone.
	 */
	@Override
	public void onPressStart() {
		game.rmDoAction(1, null);

		if (isPlaying()) {
			// At zoom 1 or below the whole board navigates. When zoomed in, only taps within 36 px
			// of the board area's bottom edge do. The right half steps forward; the left half steps
			// back.
			boolean by_arrows = (zoom <= 1.0f) || (downY > boardTop + viewWidth - 36);
			if (!by_arrows) {
				return;
			}
			if (downX > viewWidth / 2) {
				onStepForward();
				return;
			}
			onStepBack();
			return;
		}

		if (!isModeEleven() && !isPlayerTurnActive()) {
			return;
		}

		Point p = screenToPoint(downX, downY);
		// A tap off the grid cancels the pending stone and resets the pending point to -1. In
		// confirm mode the marks are redrawn; otherwise the point is cleared.
		if (!(p.x>=0 && p.y>=0)) {
			if (BoardUtil.isOnBoard(pendingX, pendingY)) {
				if (isConfirmMode()) {
					drawPendingMarks();
				} else {
					clearPending(pendingX, pendingY);
				}
				pendingX = -1;
				pendingY = -1;
				pendingType = -1;
				boardView.invalidate();
			}
		} else {
			// The color comes from blackTurn, not blackToMove.
			int ptype2 = blackTurn ? 1 : 2;
			if (handleMove(p.x, p.y, ptype2)) {
				game.rmDoAction(10, null);
			}
		}
	}

	/**
	 * Returns true if it's the local player's turn AND they haven't resigned.
	 */
	public boolean isPlayerTurnActive() {

		if (!isInGame() || !hasSidePicked()) {
			return false;
		}
		if (!turnActive || !isModeReady()) {
			return false;
		}
		if (resigned) {
			return false;
		}
		return true;
	}

	/**
	 * Returns true on the 6th move of the opening when the local player
	 * is the second player.
	 */
	public boolean isSixthMoveAllowed(int sz4) {
		if (sz4 == 6 && !gameState.openingDone){
			return isSecondPlayer();
		} else {
			return false;
		}
	}

	/**
	 * True if the local player is the second player (the one who places
	 * white).
	 */
	public boolean isSecondPlayer() {
		return playerMode == 2;
	}

	/**
	 * After the opening an even count means black is next; for example, 4 moves gives black.
	 * During the opening only counts 3 and 6 give white.
	 */
	public void updateTurnColor(int sz3) {
		if (gameState.openingDone) {
			blackToMove = (sz3 % 2 == 0);
		} else if (sz3 == 3 || sz3 == 6) {
			blackToMove = false;
		} else {
			blackToMove = true;
		}
	}

	/**
	 * After the opening the turn follows blackTurn and the local color. During the opening
	 * blackTurn is overridden by the stone count.
	 */
	public void updateTurnActive(int stoneCount) {
		if (!hasSidePicked()) {
			turnActive = false;
			return;
		}
		if (isBlackSide()) {
			turnActive = blackTurn;
		} else {
			turnActive = !blackTurn;
		}
		// During the opening the 3rd and 6th stones belong to the second player.
		if (!gameState.openingDone) {
			if (stoneCount != 3 && stoneCount != 6) {
				turnActive = isBlackSide();
			} else {
				turnActive = !isBlackSide();
			}
		}
	}

	/**
	 * Same conditions as isPassAllowed, but needs at least 7 stones instead of 5.
	 */
	public boolean canRegret() {
		return isInGame()
				&& hasSidePicked()
				&& turnActive
				&& isConfirmMode()
				&& !resigned
				&& gameState.openingDone
				&& getStoneCount() >= 7;
	}

	public void clearHumanSide() {
		humanSide = 0;
		setModeNine();
	}

	/**
	 * Returns true if the local player is on a side (black or white).
	 */
	public boolean hasSidePicked() {
		return playerMode == 1 || playerMode == 2;
	}

	public boolean isBlackSide() {
		return playerMode == 1;
	}

	@Override
	public boolean seekBySteps(int steps) {
		boolean handled = false;
		if (steps != 0 && moveHistory.moves.size() >= 1) {
			replayMoves(steps);
			handled = true;
		}
		return handled;
	}

	@Override
	public boolean seekByDistance(int distance) {
		boolean handled = false;
		if (distance != 0) {
			int size = moveHistory.moves.size();
			if (size >= 1) {
				// Drag distance becomes a share of the history. For example, 300 px on a 1200 px
				// view with 40 moves replays 10. The cast truncates, so a short drag can give 0
				// yet still return true.
				replayMoves((int) ((float) distance / viewHeight * size));
				handled = true;
			}
		}
		return handled;
	}

	/**
	 * Counts every record, passes included, whereas updateFlags uses getStoneCount.
	 */
	public void refreshTurnFlag() {
		updateTurnColor(moveHistory.moves.size());
	}

	public void updateFlags() {
		updateTurnActive(getStoneCount());
	}

	/**
	 * Starts a new game.
	 *
	 * @param md    the new game configuration
	 * @param nm    user id of the black player
	 * @param nm2   user id of the white player
	 */
	public void startNewGame(GmSettings md, String nm, String nm2) {

		setSettings(md);

		clearHistory();

		playState = 3;

		// Sides must be known before turnActive is read from isBlackSide; black starts with the
		// turn.
		assignSides(nm, nm2);

		this.turnActive = isBlackSide();

		resigned = false;

		lastResult = 0;
		reset(true);
	}

	/**
	 * Sets the configuration of the game as described by the settings.
	 */
	public void setSettings(GmSettings md) {
		// A null argument keeps the previous configuration. Values are copied into the existing
		// settings object.
		if (md != null) {
			this.settings.copyFrom(md);
		}
	}

	/**
	 * Assigns the local player's side (black = player 1, white = player 2, or
	 * spectator = -1) based on the user ids of the two participants.
	 *
	 * @param nm    black player's user id
	 * @param nm2   white player's user id
	 */
	public void assignSides(String nm, String nm2) {
		// With no local user, or an id matching neither player, the user spectates. If both ids
		// match, black is chosen.
		LocalUser mcp = BasicAppUtil.get_User_Self();
		if (mcp == null) {
			setPlayerMode(-1);
		} else if (mcp.getUserId().equals(nm)) {
			setPlayerMode(1);
		} else if (mcp.getUserId().equals(nm2)) {
			setPlayerMode(2);
		} else {
			setPlayerMode(-1);
		}
	}

	/**
	 * Loads an ongoing or finished game from its record.
	 *
	 * @param md        game configuration
	 * @param nm        black player's user id
	 * @param nm2       white player's user id
	 * @param openingDone whether the opening is already over
	 * @param gameOver  true when the game has already ended
	 * @param resultText result text stored for an ended game
	 * @param moves     the move list of the game
	 */
	public void resumeGame(
			GmSettings md,
			String nm, String nm2,
			boolean openingDone,
			boolean gameOver,
			String resultText,
			ArrayList moves)  {
		setSettings(md);

		clearHistory();

		// An ended game is opened as a spectator and carries its result text.
		if (gameOver) {
			playState = 4;
			setPlayerMode(-1);
			moveHistory.resultText = resultText;
		} else {
			playState = 3;
			assignSides(nm, nm2);
		}

		reset(false);

		moveHistory.setMoves(moves);

		// Applied after reset(false) and before the moves are replayed.
		gameState.openingDone = openingDone;

		replayAll();

		this.resigned = false;

		// Turn state is rebuilt only for a running game.
		if (!gameOver) {
			updateTurnAfterSwap();
			refreshTurnFlag();
			updateFlags();
		}
	}

	/**
	 * Re-resolves the local player's side and resets the turn flags.
	 *
	 * @param nm    black player's user id
	 * @param nm2   white player's user id
	 */
	public void restoreGame(String nm, String nm2) {
		assignSides(nm, nm2);
		this.blackToMove = false;
		this.blackTurn = false;
		this.turnActive = isBlackSide();
	}

	/**
	 * True while the game is being played.
	 */
	public boolean isInGame() {
		return playState == 3;
	}

	/**
	 * Finalizes a game: leaves the playing state and drops the local side
	 * and any pending stone.
	 */
	public void endGame() {
		// Set before the side is dropped, so isInGame is false from here on.
		playState = 4;
		if (hasSidePicked()) {
			setPlayerMode(-1);
			pendingX = -1;
			pendingY = -1;
			pendingType = -1;
			refreshView();
		}
		resigned = false;
	}

	/**
	 * Gate for doPass. Requires the local player's turn in confirm mode, no resignation, a
	 * finished opening and at least 5 stones.
	 */
	public boolean isPassAllowed() {
		return isInGame()
				&& hasSidePicked()
				&& turnActive
				&& isConfirmMode()
				&& !resigned
				&& gameState.openingDone
				&& getStoneCount() >= 5;
	}

	/**
	 * Updates the red-marker overlay on the preview canvas for the 5th and
	 * 6th moves of the opening.
	 */
	@Override
	public void onStateChanged() {
		if (!hasSidePicked() || gameState.openingDone) {
			return;
		}
		int sz5 = getStoneCount();
		if (sz5 >= 5) {
			// Index 4 is the fifth record. A pass there leaves specialPoint1 unchanged.
			Stone move3 = (Stone) moveHistory.moves.get(4);
			if (move3 != null && move3.isPlacedStone()) {
				specialPoint1.set(move3.x, move3.y);
			}
			if (sz5 == 6) {
				move3 = (Stone) moveHistory.moves.get(5);
				if (move3 != null && move3.isPlacedStone()) {
					specialPoint2.set(move3.x, move3.y);
				}
			}
			if (BoardUtil.isOnBoard(specialPoint1)
					|| BoardUtil.isOnBoard(specialPoint2)) {
				// A fresh Canvas over previewLayer paints both markers straight into that bitmap.
				Canvas m5 = new Canvas(previewLayer);
				m5.setDrawFilter(drawFilter);
				drawRedMarker(m5, specialPoint1.x, specialPoint1.y);
				drawRedMarker(m5, specialPoint2.x, specialPoint2.y);
			}
		} else if (turnActive && sz5 < 3) {
			updateMarks(sz5);
			redrawPreview();
		}
	}



	public void tryPlaceStone() {
		if (!canConfirmStone()) {
			return;
		}
		if (!BoardUtil.isOnBoard(pendingX, pendingY)) {
			return;
		}

		final int x2 = pendingX, y2 = pendingY;
		final int ptype2 = pendingType;

		if (isModeEleven()) {
			tryPlaceStone(x2, y2, ptype2);
			return;
		}

		final int r = placeStone(x2, y2, ptype2);
		if (!isValidResult(r)) {
			return;
		}

		turnActive = false;
		final int color2;
		int undo_pos;
		// An r of 1 is handled as taking the stone back. The record is removed, moveIndex drops,
		// color -1 and the removal position are reported, and the player keeps the turn.
		if (r == 1) {
			undo_pos = moveHistory.removeMoveAt(x2, y2);
			moveIndex--;
			color2 = -1;
			turnActive = true;
		} else {
			moveHistory.addMove(new Stone(x2, y2, ptype2));
			moveIndex++;
			undo_pos = 0;
			color2 = ptype2;
		}

		int nn = getStoneCount();
		// After stone 2, and after stone 5 during the opening, the local player keeps the turn.
		if (nn == 2) {
			turnActive = true;
		} else if (nn == 5 && !gameState.openingDone) {
			turnActive = true;
		}
		updateTurnColor(nn);

		// Payload of action 2: result, x, y, color (-1 on removal) and undo position (0 on
		// placement).
		String[] ovs = new String[5];
		ovs[0] = Integer.toString(r);
		ovs[1] = Integer.toString(x2);
		ovs[2] = Integer.toString(y2);
		ovs[3] = Integer.toString(color2);
		ovs[4] = Integer.toString(undo_pos);
		game.rmDoAction(2, ovs);

		if (nn <= 2) {
			updateMarks(nn);
			redrawPreview();
			boardView.invalidate();
		}
	}

	public void doPass() {
		if (!isPassAllowed()) {
			return;
		}
		// Plays through playPass, then records a pass under humanSide and reports action 3
		// with the result and color.
		final int r = playPass(humanSide);
		if (!isValidResult(r)) {
			return;
		}
		turnActive = false;
		moveHistory.addMove(new Stone(-1, -1, humanSide));
		moveIndex++;
		refreshTurnFlag();
		String[] ovs = new String[2];
		ovs[0] = Integer.toString(r);
		ovs[1] = Integer.toString(humanSide);
		game.rmDoAction(3, ovs);
	}

	@Override
	public boolean canInteract() {
		// Interaction stays blocked until the opening is done.
		return !gameState.openingDone ? false : super.canInteract();
	}

	public boolean isOpeningDone() {
		return gameState.openingDone;
	}

	public void onUndoButton() {
		if (isModeEleven()) {
			flushRedo();
		} else if (isPlaying()) {
			resetToStart();
			normalizeMoveIndex();
		}
	}

	public void onStepBack() {
		if (isModeEleven()) {
			flushRedoOnce();
		} else if (isPlaying()) {
			stepBack();
			normalizeMoveIndex();
		}
	}

	public void onStepForward() {
		if (isPlaying()) {
			replayForward();
			normalizeMoveIndex();
		}
	}

	public void onSeekForward() {
		if (isPlaying()) {
			replayToEnd();
			normalizeMoveIndex();
		}
	}

	// The names the normal room calls.
	public boolean isSelfPlayer() { return hasSidePicked(); }
	public boolean isSelfTurn() { return isPlayerTurnActive(); }
	public boolean isGaming() { return isInGame(); }
	public void loadGame(GmSettings md, String nm, String nm2, boolean openingDone, boolean gameOver, String resultText,
			ArrayList moves) { resumeGame(md, nm, nm2, openingDone, gameOver, resultText, moves); }
	public void startGame(GmSettings md, String nm, String nm2) { startNewGame(md, nm, nm2); }
	public void stopGame() { endGame(); }
	public void confirmStone() { tryPlaceStone(); }
	public boolean checkForbiddenMove() { return isRuleViolation(); }
	public boolean needsSettle(int r) { return isSpecialResult(r); }
	public int getStoneIndex() { return getStoneCount(); }
	public int applyDel52(int idx) { return undoMoveAt(idx); }
	public void swapSides(String fst, String sct) { restoreGame(fst, sct); }
	// restoreGame leaves turnActive for a fresh game; at three stones the second player acts.
	public void refreshSides() { updateFlags(); refreshTurnFlag(); refreshView(); }
	public void pauseBoard() { if (isModeReady()) setModeFour(); }
	public void resumeBoard() { if (mode == 4) resetMode(); }
	public void restoreBoard() { setModeReady(); }
	public boolean isForbiddenEnabled() { return canInteract(); }
	public boolean isTrying() { return isModeEleven(); }
	public boolean startTryPlay() { return enterModeEleven(); }
	public void stopTry() { settleModeEleven(); }
	public boolean isStudyAtStart() { return moveIndex <= 0; }
	public boolean isStudyAtEnd() { return moveIndex >= moveHistory.moves.size(); }
	public void moveFirst() { onUndoButton(); }
	public void movePrev() { onStepBack(); }
	public void moveNext() { onStepForward(); }
	public void moveEnd() { onSeekForward(); }
	// Back to watching: leaves trying and goes to the last move, following a running game again.
	public boolean returnToLookOn() { boolean ten = settleAndCheckTen(); moveEnd(); return ten; }
}
