/*
 * Supplies a new GmRmUsOutCommand each time create() is called.
 */
package com.veldaren.android.command.gmcomm;

import com.veldaren.android.command.Command;
import com.veldaren.android.command.CommandFactory;

public class GmRmUsOutCommandFactory extends CommandFactory {

	@Override
	protected Command create() {
		return new GmRmUsOutCommand();
	}

}
