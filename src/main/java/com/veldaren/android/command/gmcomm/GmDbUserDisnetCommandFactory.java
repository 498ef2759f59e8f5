/*
 * Supplies a new GmDbUserDisnetCommand each time create() is called.
 */
package com.veldaren.android.command.gmcomm;

import com.veldaren.android.command.Command;
import com.veldaren.android.command.CommandFactory;

public class GmDbUserDisnetCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new GmDbUserDisnetCommand();
	}

}
