/*
 * Supplies a new ApplyGPlayCommand per message; the base class wraps it.
 */
package com.veldaren.android.command;

public class ApplyGPlayCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new ApplyGPlayCommand();
	}

}
