/*
 * Supplies a new HeartBeat1Command per message, wrapped by createInstance.
 */
package com.veldaren.android.command;

public class HeartBeat1CommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new HeartBeat1Command();
	}

}
