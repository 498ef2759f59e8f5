/*
 * Supplies a new MatchQueueCommand per message, wrapped by createInstance.
 */
package com.veldaren.android.command;

public class MatchQueueCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new MatchQueueCommand();
	}

}
