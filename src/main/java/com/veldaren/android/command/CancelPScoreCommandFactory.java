/*
 * Supplies a new CancelPScoreCommand per message, wrapped by createInstance.
 */
package com.veldaren.android.command;

public class CancelPScoreCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new CancelPScoreCommand();
	}

}
