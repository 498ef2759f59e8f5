/*
 * Supplies a new DestroyRoomCommand per message, wrapped by createInstance.
 */
package com.veldaren.android.command;

public class DestroyRoomCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new DestroyRoomCommand();
	}

}
