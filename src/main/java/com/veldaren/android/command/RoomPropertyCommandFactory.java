/*
 * Supplies a new RoomPropertyCommand each time create() is called.
 */
package com.veldaren.android.command;

public class RoomPropertyCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new RoomPropertyCommand();
	}

}
