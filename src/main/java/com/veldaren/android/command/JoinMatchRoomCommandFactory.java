/*
 * Supplies a new JoinMatchRoomCommand per message, wrapped by createInstance.
 */
package com.veldaren.android.command;

public class JoinMatchRoomCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new JoinMatchRoomCommand();
	}

}
