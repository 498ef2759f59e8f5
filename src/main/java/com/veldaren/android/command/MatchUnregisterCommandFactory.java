/*
 * Supplies a new MatchUnregisterCommand each time create() is called.
 */
package com.veldaren.android.command;

public class MatchUnregisterCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new MatchUnregisterCommand();
	}

}
