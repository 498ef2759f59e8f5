/*
 * Supplies a new UserInfoCommand each time create() is called.
 */
package com.veldaren.android.command;

public class UserInfoCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new UserInfoCommand();
	}

}
