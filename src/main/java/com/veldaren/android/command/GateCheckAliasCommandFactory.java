/*
 * Supplies a new GateCheckAliasCommand per message, wrapped by createInstance.
 */
package com.veldaren.android.command;

public class GateCheckAliasCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new GateCheckAliasCommand();
	}

}
