/*
 * Tests the game hall end to end. Each test logs alice in through the base class, then drives a
 * second session (a Peer such as bob) that sends numbered messages and awaits typed replies, while
 * the hall grid, the page flipper and the seat panels are read back through the private helpers at
 * the bottom. Grid helpers skip adapter item 0, the title row. cell and rowsShown idle the main
 * looper for a frame before reading views. Two tests bypass the network: hall() resets the session
 * holder and the test calls its room-list methods directly.
 */
package com.veldaren.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.veldaren.android.appwzq.R;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.baseapp.SimpleConfirm;
import com.veldaren.android.data.LocalUser;
import com.veldaren.android.def.ChessType;
import com.veldaren.android.def.ServerConfig;
import com.veldaren.android.def.util.ThreadUtil;
import com.veldaren.android.gmwzq.room.SWZQRmNmGm;
import com.veldaren.android.message.common.CGmCallSMnger;
import com.veldaren.android.message.common.CmDtIntBoolean;
import com.veldaren.android.message.common.CmDtIntString;
import com.veldaren.android.message.common.QueueGradeRequest;
import com.veldaren.android.message.gmwzq.WZQNMGOSTONE;
import com.veldaren.android.message.gmwzq.WZQNMReAsgUsTurn;
import com.veldaren.android.message.gmwzq.WZQStonePosition;
import com.veldaren.android.message.room.CreateRoomRequest;
import com.veldaren.android.message.room.RoomPropertyInfo;
import com.veldaren.android.message.room.RoomPropertyMessage;
import com.veldaren.android.message.room.RoomSummary;
import com.veldaren.android.message.room.RoomTip;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The hall, rooms, pairing, invitation, change and leave, and the hall rules. */
public class HallJobTest extends JobTestBase {

	/**
	 * Set only by tests that need a second user and null otherwise, which stopPeer checks before
	 * closing its connection.
	 */
	private Peer bob;

	@After
	public void stopPeer() throws Exception {
		if (bob != null) {
			bob.s.close();
		}
	}

	/** Another user's room appears, fills and goes in the room grid (108/119/991); a new match in the match grid. */
	@Test
	public void hallListsUpdateLive() throws Exception {
		loginAs("alice", "pw");
		bob = new Peer("bob");
		bob.send(50100, new CreateRoomRequest());
		// The room id comes from bob's own reply, so the grid can be searched for that exact row.
		final int rid = bob.await(50101, Integer.class);
		click(board, R.id.tab_board);
		waitFor("bob's row", () -> row(rid) > 0);
		assertEquals("Bob", cell(rid, R.id.grid_text_player1));
		assertEquals("", cell(rid, R.id.grid_text_player2));
		// Item 0 is the title row: its player columns carry the seat colour names, not user names.
		final Map<?, ?> title = (Map<?, ?>) grid().getAdapter().getItem(0);
		assertEquals(str(R.string.black_alias), title.get("grid_text_player1")); // the owner sits on black
		assertEquals(str(R.string.white_alias), title.get("grid_text_player2"));
		bob.send(82, intBool(rid, true)); // a bot takes the second seat (119)
		waitFor("bot seated", () -> cell(rid, R.id.grid_text_player2).startsWith("Robot"));
		bob.send(990, intStr(rid, "bob")); // the last human leaves: 991
		waitFor("row gone", () -> row(rid) < 0);
		click(board, R.id.tab_match_list);
		// rowsShown counts laid-out child views, so it idles a frame before counting.
		assertEquals(2, rowsShown());
		control("cmd=match-open");
		waitFor("new match row", () -> rowsShown() == 3);
	}

	/** Heartbeat: an answered probe keeps the session; a second tick with no answer drops it. */
	@Test
	public void heartbeatKeepsAnsweredSessionAndDropsSilentOne() throws Exception {
		// The static scheduler is swapped for one that records the periodic task instead of
		// running it, so probes fire only when the test calls tick[0].run(). initialize() runs
		// first so the real scheduler exists and can be put back.
		final Field f = ThreadUtil.class.getDeclaredField("scheduler");
		f.setAccessible(true);
		ThreadUtil.initialize();
		final Object real = f.get(null);
		final Runnable[] tick = new Runnable[1];
		final ScheduledExecutorService capture = new ScheduledThreadPoolExecutor(1) {
			@Override
			public ScheduledFuture<?> scheduleAtFixedRate(Runnable r, long d, long p, TimeUnit u) {
				tick[0] = r;
				// The returned future is a no-op a day away, so nothing runs in the background;
				// only the last runnable handed to scheduleAtFixedRate is kept.
				return super.schedule(() -> { }, 1, TimeUnit.DAYS);
			}
		};
		f.set(null, capture);
		try {
			loginAs("alice", "pw");
			final BasicApplication app = BasicApplication.getInstance();
			// A probe raises the counter to 1, and a handled answer brings it back to 0.
			tick[0].run();
			assertEquals(1, app.getHeartBeat());
			waitFor("2102 answered", () -> app.getHeartBeat() == 0);
			// The probe raises the counter again without a drop; only the following tick, with no
			// handled answer in between, ends the session. It then finishes the screen, shows the
			// errConnection toast and clears the initialized state.
			tick[0].run();
			assertFalse(board.isFinishing());
			tick[0].run(); // no answer was handled since the last probe
			assertTrue(board.isFinishing());
			waitFor("toast", () -> ShadowToast.getLatestToast() != null);
			assertEquals(board.getString(R.string.errConnection), ShadowToast.getTextOfLatestToast());
			assertFalse(app.isInitialized());
		} finally {
			// The field is static, so it is restored even on failure; otherwise later tests would
			// run with the capturing scheduler.
			f.set(null, real);
			capture.shutdownNow();
		}
	}

	/** Page 1 "create room" opens a room page with self on the black seat. */
	@Test
	public void createRoom() throws Exception {
		loginAs("alice", "pw");
		click(board, R.id.btn_board_room);
		waitFor("room page", () -> board.getCurrentRoomNum() > 0);
		// Three flipper children: the hall pages plus the room page; closing the page brings the
		// count back to 2, as later tests wait for.
		assertEquals(3, flipper().getChildCount());
		assertTrue(seat(R.id.usifpnlfst).startsWith("Alice("));
		assertEquals("", seat(R.id.usifpnlsec));
	}

	/** A row click joins the room (self on the white seat, the owner told 907); a second click only switches. */
	@Test
	public void joinRoomFromList() throws Exception {
		loginAs("alice", "pw");
		bob = new Peer("bob");
		bob.send(50100, new CreateRoomRequest());
		final int rid = bob.await(50101, Integer.class);
		waitFor("bob's row", () -> row(rid) > 0);
		clickRow(rid);
		waitFor("room page", () -> board.getCurrentRoomNum() == rid);
		assertTrue(seat(R.id.usifpnlfst).startsWith("Bob("));
		assertTrue(seat(R.id.usifpnlsec).startsWith("Alice("));
		assertEquals("alice", bob.await(907, CmDtIntString.class).getVal_str());
		click(board, R.id.tab_board_info);
		// After the info tab the current room reads -2. The second row click must switch back to
		// the existing page without adding a flipper child, so the count stays 3.
		assertEquals(-2, board.getCurrentRoomNum());
		clickRow(rid);
		assertEquals(rid, board.getCurrentRoomNum());
		assertEquals(3, flipper().getChildCount());
	}

	/**
	 * A game in play opens to watch: both players seated, self not playing; study and Return bring the live
	 * board back; a swap reaches the hall's row; a manager's judgement ends the game there too.
	 */
	@Test
	public void watchGameFromList() throws Exception {
		loginAs("alice", "pw");
		bob = new Peer("bob");
		final Peer carol = new Peer("carol");
		try {
			// bob's queue request must have been received before carol's is sent, fixing their
			// order of arrival. The test then expects Bob on the first seat.
			bob.send(20, grade(1));
			awaitReceived(20, 1);
			carol.send(20, grade(1));
			final int rid = bob.await(50006, RoomTip.class).getRoomId();
			click(board, R.id.tab_board);
			waitFor("playing row", () -> row(rid) > 0 && str(R.string.status_play).equals(cell(rid, R.id.grid_text_status)));
			clickRow(rid);
			waitFor("room page", () -> board.getCurrentRoomNum() == rid);
			assertTrue(seat(R.id.usifpnlfst).startsWith("Bob("));
			// The seat line is compared as the panel shows it, including the leading "*".
			assertTrue(seat(R.id.usifpnlsec).startsWith("*carol("));
			assertFalse(board.getRoom(rid).is_InGmPlaying());
			final SWZQRmNmGm rm = (SWZQRmNmGm) board.getRoom(rid);
			assertTrue(rm.mng_obj.isGaming());
			// Colour 2 then 1, after the centre stone, makes three stones. The watcher's board
			// only follows messages, since self is not playing.
			bob.send(50020, stone("bob", rid, 8, 8, 2));
			bob.send(50020, stone("bob", rid, 9, 7, 1));
			waitFor("3 stones", () -> rm.mng_obj.getStoneCount() == 3);
			// In study mode two steps back from three stones leave only the centre stone; Return
			// must restore all three and keep following.
			rm.btn_lk_dstudy.performClick();
			rm.btn_lk_mvprs.performClick();
			rm.btn_lk_mvprs.performClick();
			assertEquals(1, rm.mng_obj.getStoneCount());
			rm.btn_lk_dstreturn.performClick(); // back to the game's last move, following it
			assertEquals(3, rm.mng_obj.getStoneCount());
			// The swap message names carol first and bob second. The hall row must then show Bob
			// in the second player column.
			final WZQNMReAsgUsTurn w = new WZQNMReAsgUsTurn();
			w.setRoomid(rid);
			w.setFstusid("carol");
			w.setSctusid("bob");
			carol.send(50026, w);
			carol.send(50020, stone("carol", rid, 3, 12, 2));
			waitFor("4th stone shown", () -> rm.mng_obj.getStoneCount() == 4);
			click(board, R.id.tab_board);
			waitFor("swap in the hall", () -> cell(rid, R.id.grid_text_player2).startsWith("Bob"));
			final CGmCallSMnger q = new CGmCallSMnger();
			q.setRoomid(rid);
			bob.send(2008, q);
			waitFor("judgement ends the watched game", () -> !rm.mng_obj.isGaming());
		} finally {
			// carol is local to this test, so stopPeer would not close it.
			carol.s.close();
		}
	}

	/** "fast" joins a waiting room (bob's). */
	@Test
	public void fastPairing() throws Exception {
		loginAs("alice", "pw");
		bob = new Peer("bob");
		bob.send(50100, new CreateRoomRequest());
		final int rid = bob.await(50101, Integer.class);
		// bob's room is the only waiting one, so "fast" must land in exactly that room id.
		click(board, R.id.btn_board_fast);
		waitFor("room page", () -> board.getCurrentRoomNum() == rid);
		assertEquals("alice", bob.await(907, CmDtIntString.class).getVal_str());
	}

	/** The button toggles the queue (op 2 reaches the server); pairing opens a room and ends the queue. */
	@Test
	public void gradeQueueJoinLeaveAndPair() throws Exception {
		loginAs("alice", "pw");
		bob = new Peer("bob");
		final Button b = (Button) board.findViewById(R.id.btn_board_grade);
		click(board, R.id.btn_board_grade);
		// The first click joins: the button turns into cancel and the tip toast appears; the
		// second click turns it back.
		assertEquals(board.getString(R.string.board_grade_cancel), b.getText().toString());
		waitFor("tip", () -> board.getString(R.string.labelGradeQueueTip).equals(ShadowToast.getTextOfLatestToast()));
		click(board, R.id.btn_board_grade);
		assertEquals(board.getString(R.string.board_grade), b.getText().toString());
		awaitReceived(20, 2);
		bob.send(20, grade(1)); // alice has left: bob waits alone
		awaitReceived(20, 3);
		click(board, R.id.btn_board_grade);
		// After bob waits alone, alice's third click pairs at once into a room owned by bob. The
		// button text returning to board_grade shows that the queue ended.
		final RoomTip t = bob.await(50006, RoomTip.class);
		assertEquals("bob", t.getRoomOwner());
		waitFor("room page", () -> board.getCurrentRoomNum() == t.getRoomId());
		assertTrue(seat(R.id.usifpnlfst).startsWith("Bob("));
		assertEquals(board.getString(R.string.board_grade), b.getText().toString());
	}

	/** A refused invitation answers 1 (no room); an accepted one opens the room. */
	@Test
	public void answerInvitation() throws Exception {
		loginAs("alice", "pw");
		bob = new Peer("bob");
		control("cmd=invite&user=alice&from=bob");
		// Refusing must send bob a 50003 line carrying alice and 1; trim drops surrounding
		// whitespace from the received line.
		SimpleConfirm c = confirm(R.id.btn_refuse);
		assertTrue(((TextView) c.findViewById(R.id.labelPlayApply)).getText().toString().contains("Bob"));
		waitFor("refusal received", () -> received(50003).trim().equals("50003 alice 1"));
		control("cmd=invite&user=alice&from=bob");
		confirm(R.id.btn_accept);
		final RoomTip t = bob.await(50006, RoomTip.class);
		waitFor("room page", () -> board.getCurrentRoomNum() == t.getRoomId());
		assertEquals(3, flipper().getChildCount());
		assertTrue(seat(R.id.usifpnlfst).startsWith("Bob("));
	}

	/** "change room" closes the page and seats self in a waiting room, else in a fresh one; Back leaves it (990). */
	@Test
	public void changeRoomThenLeave() throws Exception {
		loginAs("alice", "pw");
		click(board, R.id.btn_board_room);
		waitFor("own room", () -> board.getCurrentRoomNum() > 0);
		final int own = board.getCurrentRoomNum();
		bob = new Peer("bob");
		bob.send(50100, new CreateRoomRequest());
		final int rid = bob.await(50101, Integer.class);
		// btmbtn3 in the shown page's name panel is pressed as the change-room button.
		// performClick returning true shows that a listener ran.
		assertTrue(flipper().getCurrentView().findViewById(R.id.nmpnl).findViewById(R.id.btmbtn3).performClick());
		waitFor("bob's room", () -> board.getCurrentRoomNum() == rid);
		assertEquals(3, flipper().getChildCount());
		assertEquals("alice", bob.await(907, CmDtIntString.class).getVal_str());
		// alice's own room emptied when she moved, so its row leaves the grid.
		waitFor("own room removed", () -> row(own) < 0);
		assertTrue(flipper().getCurrentView().findViewById(R.id.nmpnl).findViewById(R.id.btmbtn3).performClick());
		final CmDtIntString m = bob.await(990, CmDtIntString.class);
		assertEquals(rid, m.getVal_int());
		assertEquals("alice", m.getVal_str());
		// bob's room, the only waiting one, was just left: a fresh room opens, alice alone on black
		waitFor("fresh room", () -> board.getCurrentRoomNum() > 0 && board.getCurrentRoomNum() != rid);
		final int fresh = board.getCurrentRoomNum();
		assertTrue(seat(R.id.usifpnlfst).startsWith("Alice("));
		assertEquals("", seat(R.id.usifpnlsec));
		waitFor("fresh row", () -> row(fresh) > 0);
		// With no game running, Back closes the page without a confirm, unlike the running-game
		// test below.
		board.onBackPressed();
		waitFor("page closed", () -> flipper().getChildCount() == 2);
		waitFor("fresh room removed", () -> row(fresh) < 0);
	}

	/** Back during a game asks first; OK resigns (50040) and leaves (990). */
	@Test
	public void leaveRunningGameAfterConfirm() throws Exception {
		loginAs("alice", "pw");
		bob = new Peer("bob");
		bob.send(20, grade(1));
		awaitReceived(20, 1);
		click(board, R.id.btn_board_grade);
		final int rid = bob.await(50006, RoomTip.class).getRoomId();
		// The wait needs both the page and a playing state, so that Back meets the confirm dialog.
		waitFor("game on", () -> board.getCurrentRoomNum() == rid && board.getRoom(rid).is_InGmPlaying());
		board.onBackPressed();
		confirm(R.id.btn_ok);
		waitFor("page closed", () -> flipper().getChildCount() == 2);
		// bob must receive 50046 before the 990 leave message is awaited.
		bob.await(50046, Object.class);
		assertEquals("alice", bob.await(990, CmDtIntString.class).getVal_str());
	}

	/** Initial sort and later adds: live rooms (5, 30) first, then own rooms, then by id; other types are not listed. */
	@Test
	public void roomListOrdering() {
		final BasicApplication app = hall();
		app.initRoomList(new ArrayList<RoomSummary>(Arrays.asList(room(10, 4, "Ann", ""), room(3, 3, "Ann", "Cid"),
				room(20, 30, "Ann", ""), room(11, 4, "Cid", "Alice"), room(30, 5, "Ann", "Cid"))));
		// Trace: rooms 30 and 20 have the live types 5 and 30; 11 has Alice; then 3 and 10 by id.
		// Type 4 does not make a room live by itself.
		assertEquals(Arrays.asList(30, 20, 11, 3, 10), ids(app));
		app.addRoom(room(40, 5, "Ann", ""));
		app.addRoom(room(41, 4, "Alice", ""));
		app.addRoom(room(42, 3, "Ann", ""));
		app.addRoom(room(43, 6, "Alice", ""));
		// 40 (type 5) goes in front, 41 (Alice's) goes ahead of 11, 42 goes last, and 43 (type 6)
		// is not listed.
		assertEquals(Arrays.asList(40, 30, 20, 41, 11, 3, 10, 42), ids(app));
		// initRoomList replaces the whole list; room 6 has Alice on the back seat, so it counts as
		// own and follows live room 5.
		app.initRoomList(new ArrayList<RoomSummary>(Arrays.asList(room(5, 5, "Ann", ""))));
		app.addRoom(room(6, 4, "", "Alice"));
		assertEquals(Arrays.asList(5, 6), ids(app));
	}

	/** 119: ids 21/31 set the players, 4 the status text (by type), 5 the type label; 1 alone redraws nothing. */
	@Test
	public void roomPropertyUpdates() {
		final BasicApplication app = hall();
		app.initRoomList(new ArrayList<RoomSummary>(Arrays.asList(room(7, 3, "Ann", ""), room(8, 4, "Ann", ""))));
		// Neither property causes a redraw: id 1 alone on room 7, and room 99 is not in the list,
		// so updateRoom returns false.
		assertFalse(app.updateRoom(Arrays.asList(props(7, 1, "2"), props(99, 21, "X"))));
		assertTrue(app.updateRoom(Arrays.asList(props(7, 21, "Ben", 31, "Cid", 4, "3", 5, "4"))));
		// Item 1 is room 7, right after the title row. Status "3" reads as playing and type "4" as
		// the friend label.
		final Map<String, Object> r = app.getRoomItems().get(1);
		assertEquals(Arrays.asList("Ben", "Cid", str(R.string.status_play), str(R.string.room_friend)),
				Arrays.asList(r.get("grid_text_player1"), r.get("grid_text_player2"), r.get("grid_text_status"),
						r.get("grid_text_room_type")));
		// The status text depends on the type: status "3" with type "5" reads as over for room 8.
		assertTrue(app.updateRoom(Arrays.asList(props(8, 4, "3", 5, "5"))));
		assertEquals(str(R.string.status_over), app.getRoomItems().get(2).get("grid_text_status"));
		assertTrue(app.updateRoom(Arrays.asList(props(7, 4, "9"))));
		// r is the same map read before, so updates change the row's map in place; status "9"
		// reads as replay.
		assertEquals(str(R.string.status_replay), r.get("grid_text_status"));
	}

	private static QueueGradeRequest grade(int op) {
		final QueueGradeRequest q = new QueueGradeRequest();
		// Chess type 4 is sent with every queue request; only op varies between join and leave.
		q.setChessType(4);
		q.setOp(op);
		return q;
	}

	/** Opens the confirm dialog the main screen started, presses the button and hands the answer back. */
	private SimpleConfirm confirm(int button) {
		final Intent i = awaitStarted(".SimpleConfirm");
		final SimpleConfirm c = Robolectric.buildActivity(SimpleConfirm.class, i).setup().get();
		click(c, button);
		// Hands the dialog's result code and intent back to the main screen under request code 1,
		// as if the dialog activity had returned.
		shadowOf(board).callOnActivityResult(1, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
		return c;
	}

	/** A fresh session holder with the user Alice, no network. */
	private static BasicApplication hall() {
		// Fixes the chess type and re-initializes the holder with Alice as user, so ordering tests
		// start from an empty, unconnected state.
		ServerConfig.CHESS_TYPE = ChessType.gobang;
		BasicApplication.initialize(RuntimeEnvironment.getApplication(), "com.veldaren.android.appwzq");
		final LocalUser u = new LocalUser();
		u.setAlias("Alice");
		BasicApplication.getInstance().setUser(u);
		return BasicApplication.getInstance();
	}

	private static RoomSummary room(int id, int type, String adv, String back) {
		final RoomSummary r = new RoomSummary();
		r.setRoomId(id);
		r.setType(type);
		r.setStatus(1);
		r.setPlayerAdvance(adv);
		r.setPlayerBack(back);
		return r;
	}

	private static List<Integer> ids(BasicApplication app) {
		final List<Integer> l = new ArrayList<Integer>();
		// subList starts at 1 to skip the title row.
		for (Map<String, Object> m : app.getRoomItems().subList(1, app.getRoomItems().size())) {
			l.add((Integer) m.get("grid_text_room_id"));
		}
		return l;
	}

	/** A property message: id, value, id, value... */
	private static RoomPropertyMessage props(int rid, Object... kv) {
		final List<RoomPropertyInfo> l = new ArrayList<RoomPropertyInfo>();
		for (int i = 0; i < kv.length; i += 2) {
			final RoomPropertyInfo p = new RoomPropertyInfo();
			p.setId((Integer) kv[i]);
			p.setValue((String) kv[i + 1]);
			l.add(p);
		}
		final RoomPropertyMessage m = new RoomPropertyMessage();
		m.setRoomId(rid);
		m.setProps(l);
		return m;
	}

	private static String str(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	private static CmDtIntBoolean intBool(int i, boolean b) {
		final CmDtIntBoolean m = new CmDtIntBoolean();
		m.setVal_int(i);
		m.setVal_bool(b);
		return m;
	}

	private static WZQNMGOSTONE stone(String user, int rid, int x, int y, int col) {
		final WZQStonePosition p = new WZQStonePosition();
		p.setPx(x);
		p.setPy(y);
		p.setCol(col);
		final WZQNMGOSTONE m = new WZQNMGOSTONE();
		m.setRoomid(rid);
		m.setUserid(user);
		m.setStnposition(p);
		return m;
	}

	private static CmDtIntString intStr(int i, String s) {
		final CmDtIntString m = new CmDtIntString();
		m.setVal_int(i);
		m.setVal_str(s);
		return m;
	}

	private GridView grid() {
		return (GridView) board.findViewById(R.id.grid_list);
	}

	/** The grid row of the room, or -1. */
	private int row(int rid) {
		// Starts at 1 to skip the title row. It returns the adapter position, which cell offsets
		// by the first visible position.
		for (int i = 1; i < grid().getAdapter().getCount(); i++) {
			if (Integer.valueOf(rid).equals(((Map<?, ?>) grid().getAdapter().getItem(i)).get("grid_text_room_id"))) {
				return i;
			}
		}
		return -1;
	}

	private int rowsShown() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		return grid().getChildCount();
	}

	/** The text the hall grid shows in the room's row (after a frame, so the grid has laid out). */
	private String cell(int rid, int col) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		// Child views exist only for laid-out rows, so the adapter position is shifted by the
		// first visible one.
		final View v = grid().getChildAt(row(rid) - grid().getFirstVisiblePosition());
		return ((TextView) v.findViewById(col)).getText().toString();
	}

	private void clickRow(int rid) {
		// A null view still triggers the grid's item click listener for that adapter position.
		grid().performItemClick(null, row(rid), 0);
	}

	private ViewFlipper flipper() {
		return (ViewFlipper) board.findViewById(R.id.layout_frame);
	}

	/** The name line of a seat panel on the page shown. */
	private String seat(int panel) {
		final View p = flipper().getCurrentView().findViewById(panel);
		return ((TextView) p.findViewById(R.id.utname)).getText().toString();
	}
}
