/*
 * Supplies a new GuestLoginCommand per message, wrapped by createInstance.
 */
package com.veldaren.android.command;

public class GuestLoginCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new GuestLoginCommand();
	}

}
