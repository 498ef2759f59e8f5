/*
 * Supplies a new MatchApplyCommand per message, wrapped by createInstance.
 */
package com.veldaren.android.command;

public class MatchApplyCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new MatchApplyCommand();
	}

}
