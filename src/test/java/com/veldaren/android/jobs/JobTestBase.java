/*
 * Gives each job test a running app under Robolectric, talking to the local StandInServer. Before
 * each test the server starts. After it, the app's channel closes, the app tears itself down and
 * the server stops, in that order. Tests drive screens by building each activity from the intent
 * the app recorded as started, because Robolectric records starts without launching them. Tests
 * wait on network results through waitFor, which keeps the main looper idling. launch and
 * openBoard fill the login and board fields, which subclasses reuse; a Peer speaks the framed
 * socket protocol as a second user, and control queries or commands the server over HTTP.
 */
package com.veldaren.android.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.veldaren.android.appwzq.BoardWZQActivity;
import com.veldaren.android.appwzq.GameWZQActivity;
import com.veldaren.android.appwzq.R;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.def.util.TransformUtil;
import com.veldaren.android.handler.ChannelHandler;
import com.veldaren.android.message.Message;
import com.veldaren.android.message.login.PlatformLoginRequest;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.Socket;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.ralreren.common.encoding.SEREncodable;
import org.ralreren.common.transform.Transformer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import standin.StandInServer;

/**
 * The host's part for the job tests: the stand-in servers run in this JVM, the app starts from
 * its launcher intent, and the main looper is idled while a test waits for the network.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {

	/**
	 * Set by launch and kept so that tests and overrides can read the login screen's views after
	 * it.
	 */
	protected GameWZQActivity login;
	/**
	 * Set by openBoard when a login completes; null until then.
	 */
	protected BoardWZQActivity board;

	@Before
	public void startServers() throws Exception {
		// Runs before the test body, so the server is already up when launch starts the app.
		StandInServer.start();
		// MediaPlayer.create needs the media info of its source under Robolectric
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	@After
	public void stopServers() {
		// The app's channel goes first, then the app's teardown, then the server. A subclass's
		// @After, such as ShopMatchJobTest.closeBob, runs before this method.
		ChannelHandler.close();
		// the app's own teardown: no heartbeat or room timer of this test ticks into a later one
		BasicApplication.uninitialize();
		StandInServer.stop();
	}

	/** Idles the main looper until the condition holds, for at most 15 s. */
	protected static void waitFor(String what, BooleanSupplier cond) {
		// The deadline is checked only after an idle and one look at the condition, so a condition
		// that turns true on the last pass still wins. A miss fails the test through assertTrue,
		// naming what was awaited.
		final long end = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (cond.getAsBoolean()) {
				return;
			}
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			try {
				// A 20 ms pause lets network threads deliver before the next idle. An interrupt is
				// rethrown unchecked, because waitFor declares no exceptions.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Starts the launcher and waits until the login screen enables its buttons. */
	protected GameWZQActivity launch() {
		final Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// setup() drives the activity to resumed. The buttons come up disabled and enable later,
		// which is why the wait follows.
		login = Robolectric.buildActivity(GameWZQActivity.class, main).setup().get();
		waitFor("login enabled", () -> login.findViewById(R.id.btn_login).isEnabled());
		return login;
	}

	/**
	 * Sets the text directly with no focus change, so checks that a screen runs when a field is
	 * left do not fire.
	 */
	protected static void type(Activity act, int id, String text) {
		((EditText) act.findViewById(id)).setText(text);
	}

	/**
	 * Fails if the view is missing. It also fails if performClick returns false, which it does
	 * when no click listener is set.
	 */
	protected static void click(Activity act, int id) {
		final View v = act.findViewById(id);
		assertNotNull(v);
		assertTrue(v.performClick());
	}

	/** The next activity the app started, by action suffix, or null. */
	protected static Intent nextStarted(String suffix) {
		// Drains the recorded starts: every non-matching intent ahead of the match is discarded
		// and cannot be found by a later call. An empty queue gives null, and a matching action
		// such as one ending in ".BoardActivity" returns at once.
		Intent i;
		while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			if (i.getAction() != null && i.getAction().endsWith(suffix)) {
				return i;
			}
		}
		return null;
	}

	/** Waits for the app to start the screen of the given action suffix and returns its intent. */
	protected static Intent awaitStarted(String suffix) {
		// A one-slot array carries the found intent out of the lambda, which may only capture
		// effectively final locals.
		final Intent[] found = new Intent[1];
		waitFor(suffix, () -> (found[0] = nextStarted(suffix)) != null);
		return found[0];
	}

	/** Logs in from the login screen and opens the main screen the app asks for. */
	protected BoardWZQActivity loginAs(String id, String pwd) {
		launch();
		type(login, R.id.edit_identity, id);
		type(login, R.id.edit_password, pwd);
		// The board is not built here; openBoard waits for the app to ask for it.
		click(login, R.id.btn_login);
		return openBoard();
	}

	protected BoardWZQActivity guestLogin() {
		launch();
		click(login, R.id.btn_guest);
		return openBoard();
	}

	private BoardWZQActivity openBoard() {
		// The board is built from the app's own intent, extras included, because Robolectric only
		// records the start.
		final Intent i = awaitStarted(".BoardActivity");
		final ActivityController<BoardWZQActivity> c = Robolectric.buildActivity(BoardWZQActivity.class, i).setup();
		board = c.get();
		// Building the board does not mean login has finished; isInitialized is the signal waited
		// on.
		waitFor("logged in", () -> BasicApplication.getInstance().isInitialized());
		return board;
	}

	/** Sends a control command to the stand-in (what another person would do). */
	protected static String control(String query) {
		// The reply is read whole as UTF-8. Any failure is rethrown unchecked, so callers need not
		// declare it.
		try (InputStream in = new URL("http://127.0.0.1:18080/control?" + query).openStream()) {
			return new String(in.readAllBytes(), "UTF-8");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** What the stand-in received of the op, a line each: "op userId body". */
	protected static String received(int op) {
		return control("cmd=received&op=" + op);
	}

	/** How many messages of this op the stand-in received. */
	protected static int count(int op) {
		final String r = received(op);
		// An empty reply means zero, since splitting an empty string still yields one element. A
		// reply of two lines counts 2.
		return r.isEmpty() ? 0 : r.split("\n").length;
	}

	/** Waits until the stand-in has received n messages of the op. */
	protected static void awaitReceived(int op, int n) {
		// At least n, so messages beyond n do not make the wait last forever.
		waitFor(n + " x op " + op, () -> count(op) >= n);
	}

	/** A socket client logged in as another user (frames: 4-byte length + Transformer bytes). */
	protected static final class Peer {
		/**
		 * ShopMatchJobTest.closeBob closes this socket, which also ends the reader thread.
		 */
		final Socket s;
		final DataOutputStream out;
		/**
		 * The reader thread writes this list and await drains it on the test thread, hence a
		 * copy-on-write list.
		 */
		final List<Message> got = new CopyOnWriteArrayList<Message>();

		Peer(String id) throws Exception {
			s = new Socket("127.0.0.1", 18002);
			out = new DataOutputStream(s.getOutputStream());
			final DataInputStream in = new DataInputStream(s.getInputStream());
			// The reader starts before the login is sent, so no reply is missed. It ends silently
			// when the socket closes or a frame fails to decode.
			final Thread t = new Thread(() -> {
				try {
					while (true) {
						// Each frame is a big-endian int length followed by exactly that many
						// bytes, which Transformer decodes.
						final byte[] b = new byte[in.readInt()];
						in.readFully(b);
						got.add((Message) Transformer.decode(b, Message.class));
					}
				} catch (Exception e) {
				}
			});
			// A daemon thread, so a reader blocked on the socket never keeps the JVM alive.
			t.setDaemon(true);
			t.start();
			final PlatformLoginRequest q = new PlatformLoginRequest();
			q.setLoginType("alias");
			q.setUserId(id);
			q.setPassword("pw");
			// Login takes two steps, each awaited before the next: op 7 with the request is
			// answered by op 1, then op 8 with the id is answered by op 115 carrying an Integer.
			// The constructor returns only after both replies.
			send(7, q);
			await(1, Object.class);
			send(8, id);
			await(115, Integer.class);
		}

		/**
		 * Synchronized so that one frame's length and bytes are never interleaved with another
		 * send's frame.
		 */
		synchronized void send(int op, Object body) throws Exception {
			final byte[] b = Transformer.encode(TransformUtil.createMessage(op, 0, body));
			out.writeInt(b.length);
			out.write(b);
			out.flush();
		}

		/** Waits for the next message of the op (earlier ones are dropped) and decodes its body. */
		<T> T await(int op, Class<T> cl) {
			// Every message scanned is removed whether it matches or not, so replies of other ops
			// that arrived earlier are lost. The scan stops at the first match, and later messages
			// stay queued.
			final Message[] m = new Message[1];
			waitFor("op " + op, () -> {
				for (Message x : got) {
					got.remove(x);
					if (x.getHeader().getOperation() == op) {
						m[0] = x;
						return true;
					}
				}
				return false;
			});
			// Passing Object.class means only waiting: the body is not decoded and null is
			// returned.
			return cl == Object.class ? null : cl.cast(Transformer.decode((SEREncodable) m[0].getBody(), cl));
		}
	}
}
