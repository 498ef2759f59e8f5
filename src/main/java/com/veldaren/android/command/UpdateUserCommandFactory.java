/*
 * Supplies a new UpdateUserCommand each time create() is called.
 */
package com.veldaren.android.command;

public class UpdateUserCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new UpdateUserCommand();
	}

}
