/*
 * Supplies a new BetErrorCommand on each call to create.
 */
package com.veldaren.android.command;

/**
 * 下注失败回复的Command Factory。
 */
public class BetErrorCommandFactory extends CommandFactory
{
	@Override
	protected Command create() 
	{
		return new BetErrorCommand();
	}
}
