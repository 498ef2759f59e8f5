/*
 * Supplies a new PayChannelCommand each time create is called.
 */
package com.veldaren.android.command;

public class PayChannelCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new PayChannelCommand();
	}

}
