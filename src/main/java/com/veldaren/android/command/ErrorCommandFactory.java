/*
 * Supplies a new ErrorCommand per message, wrapped by createInstance.
 */
package com.veldaren.android.command;

public class ErrorCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new ErrorCommand();
	}

}
