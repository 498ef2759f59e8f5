/*
 * Supplies a new MatchListCommand per message, wrapped by createInstance.
 */
package com.veldaren.android.command;

public class MatchListCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new MatchListCommand();
	}

}
