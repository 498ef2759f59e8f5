/*
 * Supplies a new MatchRegisterErrorCommand per message, wrapped by createInstance.
 */
package com.veldaren.android.command;

public class MatchRegisterErrorCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new MatchRegisterErrorCommand();
	}

}
