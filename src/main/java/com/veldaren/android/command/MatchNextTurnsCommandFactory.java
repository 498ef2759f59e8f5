/*
 * Supplies a new MatchNextTurnsCommand each time create is called.
 */
package com.veldaren.android.command;

public class MatchNextTurnsCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new MatchNextTurnsCommand();
	}

}
