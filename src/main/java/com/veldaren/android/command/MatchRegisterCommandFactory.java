/*
 * Supplies a new MatchRegisterCommand per message, wrapped by createInstance.
 */
package com.veldaren.android.command;

public class MatchRegisterCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new MatchRegisterCommand();
	}

}
