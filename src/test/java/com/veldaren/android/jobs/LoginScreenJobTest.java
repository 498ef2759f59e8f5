/*
 * Drives the login screen and the screens it leads to, each test starting from the launcher
 * against the local server. The checks cover what the user sees: toasts, enabled buttons and the
 * screens the app asks for. start keeps the login activity's controller, so tests can pause and
 * resume it while another screen is in front, and launch is overridden to go through start.
 * Screens asked for a result are built from their intents with open, and answer hands their result
 * back. Where a test needs server-side setup, such as a newer version, control sets it first.
 */
package com.veldaren.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.veldaren.android.appwzq.GameWZQActivity;
import com.veldaren.android.appwzq.LoginListActivity;
import com.veldaren.android.appwzq.R;
import com.veldaren.android.appwzq.StartWZQActivity;
import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.baseapp.FileUtil;
import com.veldaren.android.baseapp.SettingActivity;
import com.veldaren.android.baseapp.SimpleConfirm;
import com.veldaren.android.baseapp.UpgradeDialog;
import com.veldaren.android.command.PlatformLoginCommand;
import com.veldaren.android.data.UserPwd;
import com.veldaren.android.def.ServerConfig;
import com.veldaren.android.message.login.PlatformLoginResponse;
import com.veldaren.android.register.RegisterActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** Launch, guide, login, guest, saved accounts, register, settings, upgrade, logout. */
public class LoginScreenJobTest extends JobTestBase {

	/**
	 * Set by start; pausing and resuming it mimics the login screen going behind another screen
	 * and coming back.
	 */
	private ActivityController<GameWZQActivity> ctl;

	/** The login screen from the launcher, without waiting for its buttons. */
	private GameWZQActivity start() {
		final Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ctl = Robolectric.buildActivity(GameWZQActivity.class, main).setup();
		return login = ctl.get();
	}

	@Override
	protected GameWZQActivity launch() {
		start();
		waitFor("login enabled", () -> login.findViewById(R.id.btn_login).isEnabled());
		return login;
	}

	private static <T extends Activity> T open(Class<T> cl, Intent i) {
		return Robolectric.buildActivity(cl, i).setup().get();
	}

	/** Hands the result of a finished screen back to the one that asked for it. */
	private static void answer(Activity caller, Intent req, Activity done) {
		// The finished screen must already hold its result. The caller's start-for-result records
		// are skipped until one whose intent filter-equals req, so that record's request code is
		// the one answered.
		assertTrue(done.isFinishing());
		IntentForResult f;
		do {
			f = shadowOf(caller).getNextStartedActivityForResult();
		} while (!req.filterEquals(f.intent));
		shadowOf(caller).callOnActivityResult(f.requestCode, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
	}

	private static String text(Activity act, int id) {
		return ((TextView) act.findViewById(id)).getText().toString();
	}

	private static String str(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	/** Types into a field and leaves it, as the user moving on to the next one. */
	private static void fill(Activity act, int id, String s) {
		final EditText e = (EditText) act.findViewById(id);
		// Focus goes in and then out, so a focus-change listener sees the field being left; the
		// register test waits on the checks that follow each fill.
		e.requestFocus();
		e.setText(s);
		e.clearFocus();
	}

	private static void touch(View v, float x) {
		final long t = SystemClock.uptimeMillis();
		// A down and an up at the same x, 50 ms apart and 10 px from the top. The saved-accounts
		// test passes x 20, near the field's start.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 10, 0));
	}

	/** A leftward swipe over the whole screen. */
	private static void swipeLeft(Activity act) {
		final long t = SystemClock.uptimeMillis();
		// Down at x 600, a move to 400, up at 200, all at y 400: a 400 px leftward stroke within
		// 40 ms.
		act.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, 400, 0));
		act.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 400, 400, 0));
		act.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 200, 400, 0));
	}

	@Test
	public void forcedUpgradeKeepsLoginOff() throws Exception {
		// Set before start, so the launcher's version check sees a newer, forced version.
		control("cmd=version&v=2&force=true");
		start();
		awaitStarted(".UpgradeDialog");
		// One more idle after the dialog is asked for, so button states set along with it have
		// been applied.
		shadowOf(Looper.getMainLooper()).idle();
		// All three buttons stay disabled. The base launch would wait for login to enable and time
		// out here, which is why start is used instead.
		for (int id : new int[] {R.id.btn_login, R.id.btn_register, R.id.btn_guest}) {
			assertFalse(login.findViewById(id).isEnabled());
		}
	}

	@Test
	public void firstRunGuideShowsThreePagesOnce() {
		launch();
		// The guide is asked for on this first run, while the login screen still comes up enabled.
		final Intent req = awaitStarted(".StartWZQActivity");
		final StartWZQActivity guide = open(StartWZQActivity.class, req);
		final ViewFlipper pages = (ViewFlipper) guide.findViewById(R.id.viewFlipper);
		assertEquals(3, pages.getChildCount());
		// Pages are indexed 0 to 2: two swipes reach the last page, and a third swipe on it
		// finishes the guide.
		swipeLeft(guide);
		swipeLeft(guide);
		assertEquals(2, pages.getDisplayedChild());
		swipeLeft(guide);
		answer(login, req, guide);
		// After the guide's result is handed back, a second launch asks for no guide.
		launch();
		assertNull(nextStarted(".StartWZQActivity"));
	}

	@Test
	public void loginRefusesEmptyIdAndWrongPassword() {
		launch();
		// With both fields empty, the click is refused locally with errNoId.
		click(login, R.id.btn_login);
		assertEquals(str(R.string.errNoId), ShadowToast.getTextOfLatestToast());
		type(login, R.id.edit_identity, "alice");
		type(login, R.id.edit_password, "wrong");
		click(login, R.id.btn_login);
		// While the wrong password is being checked, the guest button is off. The wait then sees
		// both buttons enabled again, errInvalidPassword shown and no board asked for.
		assertFalse(login.findViewById(R.id.btn_guest).isEnabled());
		waitFor("buttons back", () -> login.findViewById(R.id.btn_guest).isEnabled());
		assertTrue(login.findViewById(R.id.btn_login).isEnabled());
		assertEquals(str(R.string.errInvalidPassword), ShadowToast.getTextOfLatestToast());
		assertNull(nextStarted(".BoardActivity"));
		// a locked account's answer names the wait in the largest whole unit
		final PlatformLoginResponse locked = new PlatformLoginResponse();
		// A result of 3007 with limit 45 formats errKickoutSec with 45: under a minute, seconds
		// stay the unit.
		locked.setResult(3007);
		locked.setLimitTime(45);
		// The response is fed to the command directly, bypassing the server; the idle lets the
		// toast it posts appear.
		new PlatformLoginCommand().execute(locked);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(login.getString(R.string.errKickoutSec, 45), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void guestPlayButtonAsksToRegister() {
		guestLogin();
		assertTrue(BasicApplication.getInstance().getUser().isGuest());
		// A guest who taps fast play gets the register_confirm layout, passed in the "layout"
		// extra, instead of a game.
		click(board, R.id.btn_board_fast);
		final Intent ask = awaitStarted(".SimpleConfirm");
		assertEquals(R.layout.register_confirm, ask.getIntExtra("layout", 0));
		final SimpleConfirm c = open(SimpleConfirm.class, ask);
		click(c, R.id.btn_ok);
		// OK in the confirm hands its result to the board, which then asks for the register
		// screen.
		answer(board, ask, c);
		awaitStarted(".RegisterActivity");
	}

	@Test
	public void savedAccountsPickAndDelete() throws Exception {
		final UserPwd a = new UserPwd(), b = new UserPwd();
		a.setUser("alice");
		a.setPwd("pw");
		b.setUser("bob");
		b.setPwd("pw2");
		// Two saved pairs are written to the app's files dir before launch, as
		// UserPwd.getStringList encodes them.
		Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), ServerConfig.USER_LIST_FILE).toPath(),
				UserPwd.getStringList(Arrays.asList(a, b)));
		launch();
		// The first saved entry prefills the identity field.
		assertEquals("alice", text(login, R.id.edit_identity));
		// A touch near the field's left edge opens the saved-accounts list for a result.
		touch(login.findViewById(R.id.edit_identity), 20);
		final Intent req = awaitStarted(".LoginListActivity");
		final LoginListActivity list = open(LoginListActivity.class, req);
		final ListView lv = (ListView) list.findViewById(R.id.list_view);
		// A long click deletes row 0; the entry that remains then sits at row 0 and is picked with
		// a plain click.
		lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0); // delete alice
		assertEquals(1, lv.getCount());
		lv.performItemClick(null, 0, 0); // pick bob
		answer(login, req, list);
		assertEquals("bob", text(login, R.id.edit_identity));
		assertEquals("pw2", text(login, R.id.edit_password));
		// The file is rewritten outside the click itself, so the test waits for it to hold one
		// entry.
		waitFor("list rewritten", () -> FileUtil.read(ServerConfig.USER_LIST_FILE).size() == 1);
		assertEquals("bob", UserPwd.fromString(FileUtil.read(ServerConfig.USER_LIST_FILE).get(0)).getUser());
	}

	@Test
	public void registerNewAccount() {
		launch();
		click(login, R.id.btn_register);
		final RegisterActivity reg = open(RegisterActivity.class, awaitStarted(".RegisterActivity"));
		// The login screen is paused while registration is in front and resumed after it finishes;
		// on resume its fields hold the new account.
		ctl.pause();
		fill(reg, R.id.edit_reg_id, "erin@mail.test");
		// Leaving the id field starts a server check, and the tip reads errRegValidId when it
		// passes.
		waitFor("id checked", () -> text(reg, R.id.text_reg_id).equals(str(R.string.errRegValidId)));
		fill(reg, R.id.edit_reg_pwd, "secret1");
		fill(reg, R.id.edit_reg_pwd2, "secret1");
		fill(reg, R.id.edit_reg_alias, "Bob");
		// The alias is also checked when the field is left: the first alias is answered as taken,
		// the second one accepted.
		waitFor("alias taken", () -> text(reg, R.id.text_reg_alias).equals(str(R.string.errRegDuplicatedAlias)));
		fill(reg, R.id.edit_reg_alias, "Erin");
		click(reg, R.id.btn_register_do);
		waitFor("registered", reg::isFinishing);
		ctl.resume();
		assertEquals("erin@mail.test", text(login, R.id.edit_identity));
		assertEquals("secret1", text(login, R.id.edit_password));
		click(login, R.id.btn_login);
		// Logging in with the new account leads to the board, carrying that id in the userId
		// extra.
		assertEquals("erin@mail.test", awaitStarted(".BoardActivity").getStringExtra("userId"));
	}

	@Test
	public void settingsChangeWhatPlays() {
		loginAs("alice", "pw");
		// The self button opens the menu that holds settings, upgrade and logout.
		click(board, R.id.btn_board_self);
		click(board, R.id.btn_menu_setting);
		final SettingActivity set = open(SettingActivity.class, awaitStarted(".SettingActivity"));
		final CheckBox playable = (CheckBox) set.findViewById(R.id.chk_playable);
		// playable starts checked. Unchecking it and toggling the two sound boxes makes three
		// changes, and three op-204 messages are awaited.
		assertTrue(playable.isChecked());
		playable.performClick();
		((CheckBox) set.findViewById(R.id.chk_play_media)).performClick();
		((CheckBox) set.findViewById(R.id.chk_second_media)).performClick();
		click(set, R.id.btn_return);
		awaitReceived(204, 3);
		// the platform keeps them: they hold after a new login
		loginAs("alice", "pw");
		// the stone and countdown sounds ask these before they play
		assertFalse(BasicAppUtil.is_Snd_SdStnAft());
		assertFalse(BasicAppUtil.is_Snd_SdSecond());
		// A control reply of "ok\n" means the invite was passed on. With playable off, the app
		// answers op 50003 itself with the line "50003 alice 1" and opens no SimpleConfirm.
		assertEquals("ok\n", control("cmd=invite&user=alice&from=bob"));
		waitFor("answer", () -> received(50003).contains("50003 alice 1"));
		assertNull(nextStarted(".SimpleConfirm"));
	}

	@Test
	public void upgradeDownloadsWithProgress() throws Exception {
		// A newer version that is not forced: login still works, and the menu shows the upgrade
		// entry.
		control("cmd=version&v=2&force=false");
		loginAs("alice", "pw");
		click(board, R.id.btn_board_self);
		assertEquals(View.VISIBLE, board.findViewById(R.id.btn_menu_upgrade).getVisibility());
		click(board, R.id.btn_menu_upgrade);
		final UpgradeDialog d = open(UpgradeDialog.class, awaitStarted(".UpgradeDialog"));
		// OK enables only once the download ends; at that point progress is 100 and the file is in
		// the dialog's files dir.
		waitFor("downloaded", () -> d.findViewById(R.id.btn_ok).isEnabled());
		assertEquals(100, ((ProgressBar) d.findViewById(R.id.barUpgrade)).getProgress());
		assertEquals("PK stand-in apk bytes",
				new String(Files.readAllBytes(new File(d.getFilesDir(), "appwzq.apk").toPath()), "UTF-8"));
		assertEquals(str(R.string.labelUpgradeDone), text(d, R.id.labelUpgrade));
		// Right after OK there is one installer session, the next recorded start targets
		// UpgradeDialog, and this instance is finishing.
		click(d, R.id.btn_ok);
		// a committed session: the installer's answer comes back to the dialog
		assertEquals(1, d.getPackageManager().getPackageInstaller().getAllSessions().size());
		assertEquals(UpgradeDialog.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
		assertTrue(d.isFinishing());
	}

	@Test
	public void logoutReturnsToLoginScreen() {
		loginAs("alice", "pw");
		// The login screen is paused while the board is in front and resumed once the board
		// finishes.
		ctl.pause();
		click(board, R.id.btn_board_self);
		click(board, R.id.btn_menu_logout);
		final Intent ask = awaitStarted(".SimpleConfirm");
		// Logout asks first, through the logout_confirm layout.
		assertEquals(R.layout.logout_confirm, ask.getIntExtra("layout", 0));
		final SimpleConfirm c = open(SimpleConfirm.class, ask);
		click(c, R.id.btn_ok);
		answer(board, ask, c);
		assertTrue(board.isFinishing());
		// The logout reaches the server as an op-2 line for the user before the login screen comes
		// back.
		waitFor("logout at the server", () -> received(2).contains("2 alice 1"));
		ctl.resume();
		// Back on the login screen, both buttons are enabled without any wait.
		assertTrue(login.findViewById(R.id.btn_login).isEnabled());
		assertTrue(login.findViewById(R.id.btn_guest).isEnabled());
	}
}
