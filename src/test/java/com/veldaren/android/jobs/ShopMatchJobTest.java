/*
 * Covers the board's hall, matches, shop, bets and profile in two styles. Most tests log in
 * through the UI against the local server, push match or room events with control, and build each
 * screen the app asks for from its intent. Results come back through callOnActivityResult or,
 * where Robolectric's lookup misses, a reflective onActivityResult call. betOnARunningGame first
 * seats a second user with a bot through a Peer, whose socket closeBob closes after the test. The
 * last two tests skip the network: appFor makes a fresh BasicApplication with a user, and messages
 * are fed to it to check bet totals and match status texts.
 */
package com.veldaren.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ipaynow.plugin.api.IpaynowPlugin;
import com.veldaren.android.appwzq.R;
import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.baseapp.SimpleConfirm;
import com.veldaren.android.baseapp.match.MatchInfoActivity;
import com.veldaren.android.baseapp.match.ProvinceActivity;
import com.veldaren.android.baseapp.match.RealInfoActivity;
import com.veldaren.android.baseapp.match.RealLevelActivity;
import com.veldaren.android.data.LocalBetInfo;
import com.veldaren.android.data.LocalMatchInfo;
import com.veldaren.android.data.LocalUser;
import com.veldaren.android.gmwzq.room.SWZQRmCtGm;
import com.veldaren.android.message.common.CmDtIntBoolean;
import com.veldaren.android.message.common.CmDtIntInt;
import com.veldaren.android.message.match.MatchCreationMessage;
import com.veldaren.android.message.room.JoinRoomRequest;
import com.veldaren.android.message.sale.BetCaptureResponse;
import com.veldaren.android.message.sale.BetCreationResponse;
import com.veldaren.android.message.sale.BetSectionResponse;
import com.veldaren.android.message.sale.BetUserResponse;
import com.veldaren.android.message.sale.GetBetResponse;
import com.veldaren.android.register.ListChooserActivity;
import com.veldaren.android.register.UpdateActivity;
import com.veldaren.android.sale.BetActivity;
import com.veldaren.android.sale.SaleActivity;

import java.util.Arrays;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class ShopMatchJobTest extends JobTestBase {

	/**
	 * Set only by bobPlaysABot; stays null in tests that need no second user.
	 */
	private Peer bob;

	/** bob's connection closes first, as the app's does, and the stand-in sees him go before it stops. */
	@After
	public void closeBob() throws Exception {
		// JUnit runs this before the base class's teardown, so the server is still running and can
		// report the user gone. The wait ends when the app drops his tip.
		if (bob != null) {
			bob.s.close();
			waitFor("bob gone", () -> BasicApplication.getInstance().getUserTip("bob") == null);
		}
	}

	/**
	 * The manager registers alice, a match pairs her; the contest room opens, she guesses, the
	 * game starts, she resigns; the round-result dialog's OK queues her again.
	 */
	@Test
	public void contestGameFromAMatch() throws Exception {
		loginAs("alice", "pw");
		// Op 3859 pushed for this user makes the app mark match 0 as registered.
		control("cmd=match-push&op=3859&user=alice");
		final LocalMatchInfo m = BasicApplication.getInstance().getMatchInfo(0);
		waitFor("registered", () -> m.getRegisterStatus() == 1);
		// The trimmed pairing reply has its first five characters skipped, and the rest is parsed
		// as the contest room id; any other reply shape throws.
		final int rid = Integer.parseInt(control("cmd=match-pair&user=alice").trim().substring(5));
		waitFor("contest room", () -> BasicAppUtil.get_Room(rid) instanceof SWZQRmCtGm);
		final SWZQRmCtGm rm = (SWZQRmCtGm) BasicAppUtil.get_Room(rid);
		// The guess dialog lives in the room's view_dlgs and becomes visible once the room is
		// open.
		final View guess = rm.view_dlgs.findViewById(R.id.fmdlgstnsel);
		waitFor("guess dialog", () -> guess.getVisibility() == View.VISIBLE);
		assertTrue(guess.findViewById(R.id.imgstn2).performClick()); // "even": alice takes white
		waitFor("game start", () -> rm.is_InGmPlaying());
		// isSelfSecond confirms the side that the guess chose.
		assertTrue(rm.mng_obj.isSelfSecond());
		// Surrendering asks through the fmqrydlg dialog, and its OK confirms.
		assertTrue(rm.btn_gm_surrend.performClick());
		assertTrue(rm.view_dlgs.findViewById(R.id.fmqrydlg).findViewById(R.id.btmbtnok).performClick());
		waitFor("game over", () -> !rm.is_InGmPlaying());
		// The info text also serves as the assert message, so a failure prints it; it must mention
		// the robot opponent.
		assertTrue(rm.txv_gmif.getText().toString(), rm.txv_gmif.getText().toString().contains("Robot 1"));
		final Intent end = awaitStarted(".SimpleConfirm");
		assertEquals(R.layout.match_play_end2, end.getIntExtra("layout", 0));
		final SimpleConfirm c = Robolectric.buildActivity(SimpleConfirm.class, end).setup().get();
		click(c, R.id.btn_ok);
		// The board gets the dialog's result with request code 1 directly, without a recorded
		// start being looked up; OK makes the app queue the match again.
		shadowOf(board).callOnActivityResult(1, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
		waitFor("queued again", () -> m.isQueued());
	}

	/** The match tab, a match's screen, the real-name form (empty fields refused), then the queue. */
	@Test
	public void matchesViewRegisterQueue() throws Exception {
		loginAs("alice", "pw");
		// Three hall items means a leading row plus two matches, since grid row r shows match r -
		// 1. Row 1 is therefore the arena (match 0) and row 2 is match 1.
		control("cmd=match-open&real=1");
		waitFor("match opened", () -> BasicApplication.getInstance().getMatchItems().size() == 3);
		click(board, R.id.tab_match_list);
		final GridView grid = (GridView) board.findViewById(R.id.grid_list);
		assertEquals(text(R.string.labelMatchOn, 1), ((Map<?, ?>) grid.getAdapter().getItem(2)).get("grid_text_match_status"));
		final LocalMatchInfo m = BasicApplication.getInstance().getMatchInfo(1);
		// an arena match of five teams opens with its four buttons
		final LocalMatchInfo arena = BasicApplication.getInstance().getMatchInfo(0);
		// Turned into a five-team arena before its screen opens; buttons 1 and 4 must then be both
		// on or both off.
		arena.setMatchType(14);
		arena.setTeamCount(5);
		Activity info = openMatch(grid, 1);
		assertEquals(info.findViewById(R.id.btn_match_info1).isEnabled(), info.findViewById(R.id.btn_match_info4).isEnabled());
		info = openMatch(grid, 2);
		assertEquals(text(R.string.labelMatchRegister), ((Button) info.findViewById(R.id.btn_match_info1)).getText().toString());
		// Registering this match goes through the real-name form. OK is refused field by field:
		// name first, then level.
		click(info, R.id.btn_match_info1);
		final Activity real = Robolectric.buildActivity(RealInfoActivity.class, awaitStarted(".RealInfoActivity")).setup().get();
		click(real, R.id.btn_ok);
		assertToast(real.getString(R.string.errRealName));
		type(real, R.id.edit_real_name, "Alice Smith");
		click(real, R.id.btn_ok);
		assertToast(real.getString(R.string.errRealLevel));
		// Level row 2 and province row 3 are picked from their pickers, and phone, id and address
		// are typed.
		pick(real, R.id.edit_real_level, ".RealLevelActivity", RealLevelActivity.class, 2);
		pick(real, R.id.edit_real_province, ".ProvinceActivity", ProvinceActivity.class, 3);
		type(real, R.id.edit_real_phone, "555-0100");
		type(real, R.id.edit_real_id, "ID42");
		type(real, R.id.edit_real_address, "1 Main St");
		click(real, R.id.btn_ok);
		// Registration shows as status 1, and the match's grid row counts one player.
		waitFor("registered", () -> m.getRegisterStatus() == 1);
		assertEquals(1, ((Map<?, ?>) grid.getAdapter().getItem(2)).get("grid_text_players"));
		info = openMatch(grid, 2);
		assertEquals(text(R.string.labelMatchQueue), ((Button) info.findViewById(R.id.btn_match_info1)).getText().toString());
		click(info, R.id.btn_match_info1);
		waitFor("queued", () -> m.isQueued());
		info = openMatch(grid, 2);
		assertEquals(text(R.string.labelMatchQueueCancel), ((Button) info.findViewById(R.id.btn_match_info1)).getText().toString());
		// Op 3845 for this item ends the match: the row reads labelMatchOver, and the match is
		// neither active nor registrable.
		control("cmd=match-push&op=3845&item=" + m.getItemAction());
		waitFor("match over", () -> text(R.string.labelMatchOver).equals(((Map<?, ?>) grid.getAdapter().getItem(2)).get("grid_text_match_status")));
		assertTrue(!m.isActived() && !m.isRegistable());
	}

	private Activity openMatch(GridView grid, int row) {
		// Clicks with no view, using the row as both position and id; the app then asks for
		// MatchInfoActivity, which is built from that intent.
		grid.performItemClick(null, row, row);
		return Robolectric.buildActivity(MatchInfoActivity.class, awaitStarted(".MatchInfoActivity")).setup().get();
	}

	/** Touches a picker field, picks a row in the picker and hands its result back. */
	private static void pick(Activity caller, int field, String action, Class<? extends Activity> cl, int row) {
		// A bare down touch opens the picker; no up event is sent.
		caller.findViewById(field).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		// awaitStarted consumes only the plain start record; the for-result record is read
		// separately, for its request code.
		awaitStarted(action);
		final ShadowActivity.IntentForResult r = shadowOf(caller).getNextStartedActivityForResult();
		final Activity p = Robolectric.buildActivity(cl, r.intent).setup().get();
		final ListView lv = ((android.app.ListActivity) p).getListView();
		// The row's view comes from the adapter, so the click carries a real view.
		lv.performItemClick(lv.getAdapter().getView(row, null, lv), row, row);
		// as ShadowActivity.receiveResult does; its lookup misses an intent the start resolved
		ReflectionHelpers.callInstanceMethod(Activity.class, caller, "onActivityResult", from(int.class, r.requestCode),
				from(int.class, shadowOf(p).getResultCode()), from(Intent.class, shadowOf(p).getResultIntent()));
	}

	private static void assertToast(String text) {
		// Toasts may follow a server round trip, so the latest toast is polled rather than read
		// once.
		waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The shop's gold, item and owned pages; an order the payment answers unpaid. */
	@Test
	public void shopOrderAnsweredUnpaid() {
		loginAs("alice", "pw");
		click(board, R.id.btn_board_sale);
		final SaleActivity sale = Robolectric.buildActivity(SaleActivity.class, awaitStarted(".SaleActivity")).setup().get();
		final GridView gold = (GridView) sale.findViewById(R.id.sale_grid_gold);
		final GridView items = (GridView) sale.findViewById(R.id.sale_grid_card);
		final GridView owned = (GridView) sale.findViewById(R.id.sale_grid_card_owned);
		// The lists fill after the screen opens, so the waits cover gold and owned. Then: 5 gold
		// offers, 3 items, 1 owned card.
		waitFor("shop lists", () -> gold.getAdapter() != null && owned.getAdapter() != null);
		assertEquals(5, gold.getAdapter().getCount());
		assertEquals(3, items.getAdapter().getCount());
		assertEquals(1, owned.getAdapter().getCount());
		final String before = ((TextView) sale.findViewById(R.id.sale_label_gold)).getText().toString();
		click(sale, R.id.sale_btn_gold);
		// Picking the first gold offer starts a payment. The plugin's failure text comes back as a
		// toast, and both the user's 1000 gold and the gold label stay as they were.
		gold.performItemClick(gold.getAdapter().getView(0, null, gold), 0, 0);
		assertToast(IpaynowPlugin.PAY_FAIL);
		assertEquals(1000, BasicApplication.getInstance().getUser().getGold());
		assertEquals(before, ((TextView) sale.findViewById(R.id.sale_label_gold)).getText().toString());
	}

	/**
	 * Alice watches bob play a bot, opens the bet bar, stakes 10,000 on black; the totals and the balance
	 * follow 3101. A card from the shop and 10,000 more; the screen reopened shows the server's totals once.
	 */
	@Test
	public void betOnARunningGame() throws Exception {
		// The second user's game must exist before login, so that the hall lists its room.
		final int rid = bobPlaysABot();
		loginAs("alice", "pw");
		final GridView grid = (GridView) board.findViewById(R.id.grid_list);
		// The search starts at row 1 and stops at the row whose grid_text_room_id equals rid.
		int row = 1;
		while (!Integer.valueOf(rid).equals(((Map<?, ?>) grid.getAdapter().getItem(row)).get("grid_text_room_id")))
			row++;
		grid.performItemClick(null, row, row);
		// Watching makes both the room and a bet entry appear for rid.
		waitFor("watching", () -> BasicAppUtil.get_Room(rid) != null && BasicApplication.getInstance().getBetInfo(rid) != null);
		final ActivityController<BetActivity> bc = openBet(rid, BasicApplication.getInstance().getBetInfo(rid));
		BetActivity bet = bc.get();
		assertEquals("Bob(" + BasicAppUtil.get_UserLevel_Show(4, 1) + ")", ((TextView) bet.findViewById(R.id.bet_label_adv)).getText().toString());
		// The w button stages 10,000, and the shown balance drops to 90,000 at once, before the
		// adv button places the bet.
		click(bet, R.id.bet_btn_w);
		assertEquals("90,000", ((TextView) bet.findViewById(R.id.bet_label_copper_count)).getText().toString());
		click(bet, R.id.bet_btn_adv);
		final LocalBetInfo info = BasicApplication.getInstance().getBetInfo(rid);
		// The bet lands on the adv side only: 10,000 there, 0 on back, and the section count shows
		// 10,000.
		waitFor("bet taken", () -> info.getAdvCopper() == 10000);
		assertEquals(0, info.getBackCopper());
		assertEquals("10,000", ((TextView) bet.findViewById(R.id.bet_label_section_bet_count)).getText().toString());
		// the balance came before the bet: the screen reloads the server's
		assertEquals(90000, BasicApplication.getInstance().getUser().getCopper());
		assertEquals("90,000", ((TextView) bet.findViewById(R.id.bet_label_copper_count)).getText().toString());
		// a card picked in the shop opened for the bet, then 10,000 more
		click(bet, R.id.bet_layout_cur_daoju);
		// The bet screen is paused while the shop is in front. The owned card is picked there, the
		// shop is paused, and its result goes to the bet screen with request code 0.
		bc.pause();
		final ActivityController<SaleActivity> sc = Robolectric.buildActivity(SaleActivity.class, awaitStarted(".SaleActivity")).setup();
		final GridView owned = (GridView) sc.get().findViewById(R.id.sale_grid_card_owned);
		waitFor("owned cards", () -> owned.getAdapter() != null);
		owned.performItemClick(owned.getAdapter().getView(0, null, owned), 0, 0);
		sc.pause(); // then the result, as pick hands it back
		ReflectionHelpers.callInstanceMethod(Activity.class, bet, "onActivityResult", from(int.class, 0),
				from(int.class, shadowOf(sc.get()).getResultCode()), from(Intent.class, shadowOf(sc.get()).getResultIntent()));
		// The bet screen resumes before the shop is destroyed, as when a user returns from it.
		bc.resume();
		sc.stop().destroy();
		click(bet, R.id.bet_btn_w);
		// Another 10,000 placed with the card: section 20,000, balance 80,000, and section 1's
		// item records card 1001.
		click(bet, R.id.bet_btn_adv);
		final TextView section = (TextView) bet.findViewById(R.id.bet_label_section_bet_count);
		waitFor("card bet shown", () -> "20,000".equals(section.getText().toString()));
		assertEquals("80,000", ((TextView) bet.findViewById(R.id.bet_label_copper_count)).getText().toString());
		assertEquals(1001, info.getBetItem(1).getDaojuId());
		click(bet, R.id.bet_layout_cur_daoju);
		// This section already has a card, so tapping the card slot opens no shop.
		assertEquals(null, nextStarted(".SaleActivity")); // one card per section
		click(bet, R.id.bet_btn_close);
		// The screen is closed and destroyed, then reopened, which fetches a fresh entry from the
		// server; the section total stays 20,000 instead of being added again.
		bc.pause().stop().destroy();
		bet = openBet(rid, info).get();
		assertEquals(20000, BasicApplication.getInstance().getBetInfo(rid).getAdvCopper(1));
		assertEquals("20,000", ((TextView) bet.findViewById(R.id.bet_label_section_bet_count)).getText().toString());
	}

	/** Taps the room's bet bar and waits for the server's answer: a fresh entry in place of the old one, with aliases. */
	private static ActivityController<BetActivity> openBet(int rid, LocalBetInfo old) {
		// rm_bet_view is the room's bet bar, and its click asks for BetActivity.
		assertTrue(BasicAppUtil.get_Room(rid).rm_bet_view.performClick());
		final ActivityController<BetActivity> bc = Robolectric.buildActivity(BetActivity.class, awaitStarted(".BetActivity")).setup();
		final BetActivity bet = bc.get();
		// An identity compare: the reply replaces the entry object, so != old marks a fresh one. A
		// set alias and an enabled w button show that the screen has taken it.
		waitFor("bet info", () -> BasicApplication.getInstance().getBetInfo(rid) != old
				&& BasicApplication.getInstance().getBetInfo(rid).getAdvAlias() != null && bet.findViewById(R.id.bet_btn_w).isEnabled());
		return bc;
	}

	/** Carol completes her profile; a taken alias is shown, then the form closes and the menu item goes. */
	@Test
	public void completeTheProfile() {
		loginAs("carol", "pw");
		final View item = board.findViewById(R.id.btn_menu_user_info);
		// This account starts with the user-info entry shown in the menu.
		assertEquals(View.VISIBLE, item.getVisibility());
		click(board, R.id.btn_board_self);
		click(board, R.id.btn_menu_user_info);
		final Activity upd = Robolectric.buildActivity(UpdateActivity.class, awaitStarted(".UpdateActivity")).setup().get();
		assertTrue(upd.findViewById(R.id.edit_reg_alias).isEnabled());
		// The alias starts as the id with a leading "*" and is editable.
		assertEquals("*carol", ((TextView) upd.findViewById(R.id.edit_reg_alias)).getText().toString());
		pick(upd, R.id.edit_reg_country, ".CountryActivity", ListChooserActivity.class, 1);
		// Country row 1 reads Japan; level row 12 reads 1D and is later stored as level 13.
		pick(upd, R.id.edit_reg_level, ".GobangLevelActivity", ListChooserActivity.class, 12);
		assertEquals("Japan", ((TextView) upd.findViewById(R.id.edit_reg_country)).getText().toString());
		assertEquals("1D", ((TextView) upd.findViewById(R.id.edit_reg_level)).getText().toString());
		type(upd, R.id.edit_reg_alias, "Alice");
		// A taken alias keeps the form open, with errRegDuplicatedAlias in the tip.
		click(upd, R.id.btn_register_final);
		final TextView tip = (TextView) upd.findViewById(R.id.text_reg_alias);
		waitFor("duplicate shown", () -> upd.getString(R.string.errRegDuplicatedAlias).equals(tip.getText().toString()));
		assertTrue(!upd.isFinishing());
		type(upd, R.id.edit_reg_alias, "Carol");
		click(upd, R.id.btn_register_final);
		waitFor("form closed", () -> upd.isFinishing());
		// Once the form closes the menu entry is gone, and the server's tip then carries the new
		// alias and level.
		assertEquals(View.GONE, item.getVisibility());
		waitFor("server took it", () -> "Carol".equals(BasicApplication.getInstance().getUserTip("carol").getAlias()));
		assertEquals(13, BasicApplication.getInstance().getUserTip("carol").getLevel());
	}

	/** Bet bookkeeping: a snapshot with bettors on both sides and the self bet, then captures by others, by self, and a status-only one. */
	@Test
	public void betTotals() {
		// No server here: messages go straight into a fresh application.
		final BasicApplication app = appFor("alice");
		final BetCreationResponse c = new BetCreationResponse();
		c.setRoomId(7);
		c.setCurrentSection(1);
		c.setStatus(2);
		c.setAdvCopper("300");
		c.setBackCopper("200");
		// Room 7 at section 1, status 2, with adv 300 and back 200; the copper totals arrive as
		// strings.
		app.addBetInfo(c);
		final BetSectionResponse sec = new BetSectionResponse();
		sec.setSectionIndex(1);
		sec.setAdvUsers(Arrays.asList(bettor("bob", "300", 0)));
		// The snapshot has 300 on adv from another user with no card, and 200 on back from the
		// user with card 1002. The user's own bet becomes section 1's item, with color 2 for back.
		sec.setBackUsers(Arrays.asList(bettor("alice", "200", 1002)));
		final GetBetResponse g = new GetBetResponse();
		g.setRoomId(7);
		g.setSections(Arrays.asList(sec));
		app.addBetInfo(g);
		final LocalBetInfo bet = app.getBetInfo(7);
		assertEquals(300, bet.getAdvCopper(1));
		assertEquals(200, bet.getBackCopper(1));
		assertEquals(2, bet.getBetItem(1).getColor());
		assertEquals(200, bet.getBetItem(1).getCopper());
		// Another user's capture of 500 on color 2 raises back to 200 + 500 = 700, both overall
		// and in section 1, and leaves the user's item at 200.
		app.addBetInfo(capture("carol", 2, "500", 0, 2));
		assertEquals(700, bet.getBackCopper());
		assertEquals(700, bet.getBackCopper(1));
		assertEquals(200, bet.getBetItem(1).getCopper());
		// The user's own capture of 100 raises back to 800 and the item to 300, with count 1 + 1 =
		// 2. Its card 0 leaves the item's card at 1002.
		app.addBetInfo(capture("alice", 2, "100", 0, 2));
		assertEquals(800, bet.getBackCopper());
		assertEquals(300, bet.getBetItem(1).getCopper());
		assertEquals(2, bet.getBetItem(1).getCount());
		assertEquals(1002, bet.getBetItem(1).getDaojuId());
		// With no user, color 0 and empty copper, only the status changes, to 3; the totals stay
		// 300 and 800.
		app.addBetInfo(capture(null, 0, "", 0, 3));
		assertEquals(3, bet.getStatus());
		assertEquals(300, bet.getAdvCopper());
		assertEquals(800, bet.getBackCopper());
	}

	/**
	 * Each bettor counts once.
	 */
	private static BetUserResponse bettor(String id, String copper, int daoju) {
		final BetUserResponse u = new BetUserResponse();
		u.setUserId(id);
		u.setCopper(copper);
		u.setDaojuId(daoju);
		u.setCount(1);
		return u;
	}

	/**
	 * All captures target room 7, section 1.
	 */
	private static BetCaptureResponse capture(String id, int color, String copper, int daoju, int status) {
		final BetCaptureResponse m = new BetCaptureResponse();
		m.setRoomId(7);
		m.setCurrentSection(1);
		m.setStatus(status);
		m.setCopper(copper);
		m.setColor(color);
		m.setUserId(id);
		m.setDaojuId(daoju);
		return m;
	}

	/** The hall's match status text by stage and turns, the flags a stage message sets, and the registered mark. */
	@Test
	public void matchStatusTexts() {
		final BasicApplication app = appFor("alice");
		final MatchCreationMessage mc = new MatchCreationMessage();
		// The item action is the key that every update below takes.
		mc.setItemAction("m~16~1~3~1");
		mc.setMatchType(16);
		mc.setStage(3);
		mc.setTurns(1);
		mc.setActived(true);
		// One match gives a leading row plus its own row at index 1; stage 3 at turn 1 reads
		// labelMatchOn with 1.
		app.initMatchList(Arrays.asList(mc));
		final String it = mc.getItemAction();
		final Map<String, Object> row = app.getMatchItems().get(1);
		final LocalMatchInfo m = app.getMatchInfo(0);
		assertEquals(text(R.string.labelMatchOn, 1), row.get("grid_text_match_status"));
		// Stage 2 reads labelRegOn and makes the match registable.
		app.updateMatchStage(it, 2, 0, true);
		assertEquals(text(R.string.labelRegOn), row.get("grid_text_match_status"));
		assertTrue(m.isRegistable());
		// Stage 4 with turns 2, not active, reads turn 2; registable stays as before.
		app.updateMatchStage(it, 4, 2, false);
		assertEquals(text(R.string.labelMatchOn, 2), row.get("grid_text_match_status"));
		assertTrue(!m.isActived() && m.isRegistable());
		// updateMatchTurns adds one: turn 3.
		app.updateMatchTurns(it);
		assertEquals(text(R.string.labelMatchOn, 3), row.get("grid_text_match_status"));
		// Turns 0 leaves the turn at 3, and the true passed here does not make the match active.
		app.updateMatchStage(it, 4, 0, true);
		assertEquals(text(R.string.labelMatchOn, 3), row.get("grid_text_match_status"));
		assertTrue(!m.isActived() && m.isRegistable());
		// Stage 99 reads labelMatchOver and clears both flags.
		app.updateMatchStage(it, 99, 0, false);
		assertEquals(text(R.string.labelMatchOver), row.get("grid_text_match_status"));
		assertTrue(!m.isActived() && !m.isRegistable());
		// Another user's registration leaves this user's mark at 0. The user's own registration
		// sets it to 1 and makes 2 players.
		app.updateMatchUsers(it, 1, "bob");
		assertEquals(0, m.getRegisterStatus());
		app.updateMatchUsers(it, 1, "alice");
		assertEquals(1, m.getRegisterStatus());
		assertEquals(2, row.get("grid_text_players"));
		// Removing the user clears the mark. Then 1 - 3 = -2 players shows as 0.
		app.updateMatchUsers(it, -1, "alice");
		assertEquals(0, m.getRegisterStatus());
		app.updateMatchUsers(it, -3, "bob");
		assertEquals(0, row.get("grid_text_players"));
	}

	/** A fresh BasicApplication, as the launcher makes it, with the given user. */
	private static BasicApplication appFor(String userId) {
		// Initializes the application for the launcher's package, then sets a user that carries
		// only an id.
		BasicApplication.initialize(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication().getPackageName());
		final LocalUser me = new LocalUser();
		me.setUserId(userId);
		BasicApplication.getInstance().setUser(me);
		return BasicApplication.getInstance();
	}

	/**
	 * Formats a string resource with args in the application's context.
	 */
	private static String text(int id, Object... args) {
		return RuntimeEnvironment.getApplication().getString(id, args);
	}

	/** bob on a second connection: fast pairing seats him with a bot, he readies and takes its rules. */
	private int bobPlaysABot() throws Exception {
		bob = new Peer("bob");
		// Each op is sent only after the previous reply has arrived: op 88 gets op 89 with the
		// room id, op 904 joins it and gets 50102, op 82 with (rid, true) gets 50011, and op 50012
		// with rid gets 50016.
		bob.send(88, 0);
		final int rid = bob.await(89, Integer.class);
		final JoinRoomRequest j = new JoinRoomRequest();
		j.setRoomId(rid);
		bob.send(904, j);
		bob.await(50102, Object.class);
		final CmDtIntBoolean r = new CmDtIntBoolean();
		r.setVal_int(rid);
		r.setVal_bool(true);
		bob.send(82, r);
		bob.await(50011, Object.class);
		final CmDtIntInt a = new CmDtIntInt();
		a.setVal_int_2(rid);
		bob.send(50012, a);
		bob.await(50016, Object.class);
		return rid;
	}
}
