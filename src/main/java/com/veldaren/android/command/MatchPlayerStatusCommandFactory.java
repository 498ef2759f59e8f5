/*
 * Supplies a new MatchPlayerStatusCommand each time create is called.
 */
package com.veldaren.android.command;

public class MatchPlayerStatusCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new MatchPlayerStatusCommand();
	}

}
