/*
 * Contract for one handler per message type, called with the body already converted.
 */
package com.veldaren.android.command;

/**
 * Handles the body of one received message. Implementations name the body's class with
 * @ANNCommand on execute; the wrapper made by CommandFactory.createInstance converts it.
 */
public interface Command {

	public void execute(Object message);
}
