/*
 * Supplies a new ApplyPScoreCommand per message, wrapped by createInstance.
 */
package com.veldaren.android.command;

public class ApplyPScoreCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new ApplyPScoreCommand();
	}

}
