/*
 * Supplies a new RoomListCommand each time create() is called.
 */
package com.veldaren.android.command;

public class RoomListCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new RoomListCommand();
	}

}
