/*
 * Supplies a new RoomSummaryCommand each time create() is called.
 */
package com.veldaren.android.command;

public class RoomSummaryCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new RoomSummaryCommand();
	}

}
