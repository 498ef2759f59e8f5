/*
 * Supplies a new PlatformLoginCommand each time create() is called.
 */
package com.veldaren.android.command;

public class PlatformLoginCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new PlatformLoginCommand();
	}

}
