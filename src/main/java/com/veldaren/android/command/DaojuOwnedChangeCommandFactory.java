/*
 * Supplies a new DaojuOwnedChangeCommand on each call to create.
 */
package com.veldaren.android.command;

/**
 * 道具持有变更的Command Factory。
 */
public class DaojuOwnedChangeCommandFactory extends CommandFactory
{
	@Override
	protected Command create() 
	{
		return new DaojuOwnedChangeCommand();
	}
}
