/*
 * Supplies a new MatchQueueActiveCommand each time create is called.
 */
package com.veldaren.android.command;

public class MatchQueueActiveCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new MatchQueueActiveCommand();
	}

}
