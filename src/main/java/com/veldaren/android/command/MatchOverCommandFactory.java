/*
 * Supplies a new MatchOverCommand per message, wrapped by createInstance.
 */
package com.veldaren.android.command;

public class MatchOverCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new MatchOverCommand();
	}

}
