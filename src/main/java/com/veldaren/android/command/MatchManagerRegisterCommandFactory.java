/*
 * Supplies a new MatchManagerRegisterCommand per message, wrapped by createInstance.
 */
package com.veldaren.android.command;

public class MatchManagerRegisterCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new MatchManagerRegisterCommand();
	}

}
