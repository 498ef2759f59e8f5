/*
 * Supplies a new MatchCancelCommand per message, wrapped by createInstance.
 */
package com.veldaren.android.command;

public class MatchCancelCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new MatchCancelCommand();
	}

}
