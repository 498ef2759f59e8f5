/*
 * Supplies a new UserListCommand each time create() is called.
 */
package com.veldaren.android.command;

public class UserListCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new UserListCommand();
	}

}
