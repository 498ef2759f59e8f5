/*
 * Carries one decoded message body with the command built for it, so the command runs later when
 * the posted task executes.
 */
package com.veldaren.android.handler;

import com.veldaren.android.command.Command;

import org.ralreren.common.encoding.SEREncodable;

class CommandTask implements Runnable {
	final ChannelHandler handler;
	final Command command;
	final SEREncodable body;

	CommandTask(final ChannelHandler handler, final Command command, final SEREncodable body) {
		this.handler = handler;
		this.command = command;
		this.body = body;
	}

	@Override
	public void run() {
		this.command.execute(body);
	}
}
