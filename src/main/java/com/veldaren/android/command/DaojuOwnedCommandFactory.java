/*
 * Supplies a new DaojuOwnedCommand on each call to create.
 */
package com.veldaren.android.command;

/**
 * 道具持有信息的Command。
 */
public class DaojuOwnedCommandFactory extends CommandFactory
{
	@Override
	protected Command create() 
	{
		return new DaojuOwnedCommand();
	}
}
