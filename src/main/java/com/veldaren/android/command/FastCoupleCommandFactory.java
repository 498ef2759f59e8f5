/*
 * Supplies a new FastCoupleCommand per message, wrapped by createInstance.
 */
package com.veldaren.android.command;

public class FastCoupleCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new FastCoupleCommand();
	}

}
