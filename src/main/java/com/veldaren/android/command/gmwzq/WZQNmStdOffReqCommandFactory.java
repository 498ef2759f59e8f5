/*
 * Supplies a new WZQNmStdOffReqCommand each time the CommandFactory base calls create().
 */
package com.veldaren.android.command.gmwzq;

import com.veldaren.android.command.Command;
import com.veldaren.android.command.CommandFactory;

public class WZQNmStdOffReqCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new WZQNmStdOffReqCommand();
	}

}
