/*
 * Supplies a new ApplyPScoreErrorCommand per message, wrapped by createInstance.
 */
package com.veldaren.android.command;

public class ApplyPScoreErrorCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new ApplyPScoreErrorCommand();
	}

}
