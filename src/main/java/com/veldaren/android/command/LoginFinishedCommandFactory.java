/*
 * Supplies a new LoginFinishedCommand per message, wrapped by createInstance.
 */
package com.veldaren.android.command;

public class LoginFinishedCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new LoginFinishedCommand();
	}

}
