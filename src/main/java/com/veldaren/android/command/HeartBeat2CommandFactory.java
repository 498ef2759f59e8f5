/*
 * Handles the server heartbeat with a new HeartBeat1Command instead of a class of its own.
 */
package com.veldaren.android.command;

public class HeartBeat2CommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		// A server heartbeat resets the counter like the answer to a probe.
		return new HeartBeat1Command();
	}

}
