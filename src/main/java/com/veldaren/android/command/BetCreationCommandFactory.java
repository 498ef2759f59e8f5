/*
 * Supplies a new BetCreationCommand on each call to create.
 */
package com.veldaren.android.command;

/**
 * 服务器返回下注信息的Command Factory。
 */
public class BetCreationCommandFactory extends CommandFactory
{
	@Override
	protected Command create()
	{
		return new BetCreationCommand();
	}
}
