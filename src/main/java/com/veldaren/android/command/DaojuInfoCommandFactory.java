/*
 * Supplies a new DaojuInfoCommand on each call to create.
 */
package com.veldaren.android.command;

/**
 * 道具所有信息的Command。
 */
public class DaojuInfoCommandFactory extends CommandFactory
{
	@Override
	protected Command create() 
	{
		return new DaojuInfoCommand();
	}
}
