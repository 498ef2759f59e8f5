/*
 * Supplies a new BetInfoCommand on each call to create.
 */
package com.veldaren.android.command;

/**
 * 服务器返回的下注信息。
 */
public class BetInfoCommandFactory extends CommandFactory
{
	@Override
	protected Command create() 
	{
		return new BetInfoCommand();
	}
}
