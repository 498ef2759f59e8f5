/*
 * Supplies a new GateRegisterCommand per message, wrapped by createInstance.
 */
package com.veldaren.android.command;

public class GateRegisterCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new GateRegisterCommand();
	}

}
