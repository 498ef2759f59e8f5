/*
 * Checks that a SelectorChannel's receive loop thread ends both when stop() is called and when the
 * server closes the connection. Each test counts live threads whose stacks hold a ReceiveLoop
 * frame, against a baseline taken first. It connects the channel to a loopback ServerSocket and
 * polls for up to five seconds until the count changes.
 */
package com.veldaren.android.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.veldaren.android.def.util.ThreadUtil;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectorChannelTest {

	/** Threads in the receive loop, which waits for messages until the channel stops. */
	private static int receiveLoops() {
		int count = 0;
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement frame : stack) {
				if (frame.getClassName().equals(ReceiveLoop.class.getName())) {
					// The break counts each thread once, even if its stack holds several
					// ReceiveLoop frames.
					count++;
					break;
				}
			}
		}
		return count;
	}

	private static void awaitLoops(int expected) throws InterruptedException {
		// On timeout the loop just returns, so the assertion after each call is what reports a
		// failure.
		final long end = System.currentTimeMillis() + 5000;
		while (receiveLoops() != expected && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
	}

	/** stop() while the receive loop waits for a message: the loop ends. */
	@Test
	public void stopEndsTheReceiveLoop() throws Exception {
		ThreadUtil.initialize();
		// The baseline lets receive loops left over from other tests on the same JVM not skew the
		// counts.
		final int before = receiveLoops();
		// Port 0 binds any free port, and getLocalPort() reports it to the channel.
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			final SelectorChannel channel = new SelectorChannel(new ChannelListener() {
				public void connected() {
				}

				public void exceptionCaught(Throwable cause) {
				}

				public void messageReceived(byte[] message) {
				}
			});
			channel.connect("127.0.0.1", server.getLocalPort());
			server.accept();
			awaitLoops(before + 1);
			assertEquals(before + 1, receiveLoops());
			channel.stop();
			awaitLoops(before);
			assertEquals(before, receiveLoops());
		}
	}

	/** The server closes the connection: the listener hears of it once and the channel stops, so a reconnect makes a new one, and the receive loop ends. */
	@Test
	public void serverCloseReportsOnceAndStops() throws Exception {
		ThreadUtil.initialize();
		final AtomicInteger errors = new AtomicInteger();
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			final SelectorChannel channel = new SelectorChannel(new ChannelListener() {
				public void connected() {
				}

				public void exceptionCaught(Throwable cause) {
					errors.incrementAndGet();
				}

				public void messageReceived(byte[] message) {
				}
			});
			final int before = receiveLoops();
			channel.connect("127.0.0.1", server.getLocalPort());
			// Closing the accepted socket right away gives the client end of stream.
			server.accept().close();
			final long end = System.currentTimeMillis() + 5000;
			while (errors.get() == 0 && System.currentTimeMillis() < end) {
				Thread.sleep(20);
			}
			// The extra 300 ms lets a second report arrive before the check for exactly one.
			Thread.sleep(300);
			assertEquals(1, errors.get());
			assertTrue(channel.isStopped());
			awaitLoops(before);
			assertEquals(before, receiveLoops());
		}
	}
}
