/*
 * Supplies a new MatchStageCommand each time create() is called.
 */
package com.veldaren.android.command;

public class MatchStageCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new MatchStageCommand();
	}

}
