/*
 * Supplies a new UserLogoutCommand each time create() is called.
 */
package com.veldaren.android.command;

public class UserLogoutCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new UserLogoutCommand();
	}

}
