/*
 * Supplies a new PSMatchStageInfoCommand each time create is called.
 */
package com.veldaren.android.command;

public class PSMatchStageInfoCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new PSMatchStageInfoCommand();
	}

}
