/*
 * Callbacks a channel uses to report connection, failure and each received message body.
 */
package com.veldaren.android.channel;

/**
 * Events of one SelectorChannel; payloads arrive without their 4-byte length.
 */
public interface ChannelListener {

	public void connected();

	public void exceptionCaught(Throwable cause);

	public void messageReceived(byte[] message);
}
