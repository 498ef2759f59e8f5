/*
 * Supplies a new CurrencyInfoCommand per message, wrapped by createInstance.
 */
package com.veldaren.android.command;

public class CurrencyInfoCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new CurrencyInfoCommand();
	}

}
