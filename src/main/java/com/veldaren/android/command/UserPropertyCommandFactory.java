/*
 * Supplies a new UserPropertyCommand each time create() is called.
 */
package com.veldaren.android.command;

public class UserPropertyCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new UserPropertyCommand();
	}

}
