/*
 * Maps the destroy message onto a new MatchCancelCommand.
 */
package com.veldaren.android.command;

public class MatchDestroyCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		// A destroyed match leaves the list like a cancelled one.
		return new MatchCancelCommand();
	}

}
