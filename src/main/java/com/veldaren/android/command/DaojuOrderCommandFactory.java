/*
 * Supplies a new DaojuOrderCommand on each call to create.
 */
package com.veldaren.android.command;

/**
 * 道具订单回复的Command Factory。
 */
public class DaojuOrderCommandFactory extends CommandFactory
{
	@Override
	protected Command create() 
	{
		return new DaojuOrderCommand();
	}
}
