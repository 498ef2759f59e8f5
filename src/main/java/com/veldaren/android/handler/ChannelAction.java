/*
 * One-method callback: execute takes and returns nothing, so an implementation must hold any data
 * it sends.
 */
package com.veldaren.android.handler;

/**
 * What to send once a connection is up; run by ChannelHandler.connected, or at once when the
 * connection of that kind is already up.
 */
public interface ChannelAction {

	public void execute();
}
