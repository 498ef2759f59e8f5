/*
 * Tests ServerConfig's static settings, which are read from a raw properties resource. load hands
 * ServerConfig a context whose Resources return the given text for any raw id, so each test can
 * feed its own properties. restore reloads the shipped file after every test, because the settings
 * are static and would otherwise carry over into later tests.
 */
package com.veldaren.android.def;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import com.veldaren.android.appwzq.R;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The raw server properties, which the app keeps when the server info can't be fetched. */
@RunWith(RobolectricTestRunner.class)
public class ServerConfigTest {

	private static void load(final String props) {
		final Context app = RuntimeEnvironment.getApplication();
		final Resources res = app.getResources();
		ServerConfig.initialize(new ContextWrapper(app) {
			@Override
			public Resources getResources() {
				return new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
					@Override
					public InputStream openRawResource(int id) {
						// Each call returns a fresh stream whatever id is asked for. getBytes uses
						// the default charset, which is enough for the ASCII test text.
						return new ByteArrayInputStream(props.getBytes());
					}
				};
			}
		}, 0);
	}

	@After
	public void restore() {
		// Runs after every test, even a failing one, so the next test starts from the shipped
		// values.
		ServerConfig.initialize(RuntimeEnvironment.getApplication(), R.raw.server);
	}

	@Test
	public void readsTheShippedProperties() {
		ServerConfig.initialize(RuntimeEnvironment.getApplication(), R.raw.server);
		assertEquals("127.0.0.1", ServerConfig.GATE_SERVER);
		assertEquals(18001, ServerConfig.GATE_PORT);
		assertEquals(ChessType.gobang, ServerConfig.CHESS_TYPE);
		assertEquals(4, ServerConfig.SCHEDULED_POOL_SIZE);
		assertEquals("127.0.0.1", ServerConfig.getPlatformServer(1));
		assertEquals(18002, ServerConfig.getPlatformPort(1));
	}

	@Test
	public void platformKeysPairByIndexAndABareKeyStopsTheRead() {
		final String head = "gate.server=g\ngate.port=7\nchess.type=gobang\nscheduled.pool=2\n";
		// Only index 2 is given, so index 1 stays unset and reads as null.
		load(head + "platform.server.2=h2\nplatform.port.2=22\n");
		assertEquals("h2", ServerConfig.getPlatformServer(2));
		assertEquals(22, ServerConfig.getPlatformPort(2));
		assertEquals(null, ServerConfig.getPlatformServer(1));
		// no index: the read stops there quietly; what came before is kept, the old platforms are gone
		load(head.replace("7", "8") + "platform.server=h\n");
		// replace turns gate.port=7 into 8, the only 7 in head, so a port of 8 shows the lines
		// before the bare key were read.
		assertEquals(8, ServerConfig.GATE_PORT);
		assertEquals(null, ServerConfig.getPlatformServer(2));
	}
}
