/*
 * Supplies a new GateCheckIdCommand per message, wrapped by createInstance.
 */
package com.veldaren.android.command;

public class GateCheckIdCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new GateCheckIdCommand();
	}

}
