/*
 * Supplies a new BetCaptureCommand on each call to create.
 */
package com.veldaren.android.command;

/**
 * 收到下注变化后刷新下注信息的Command Factory。
 */
public class BetCaptureCommandFactory extends CommandFactory
{
	@Override
	protected Command create()
	{
		return new BetCaptureCommand();
	}
}
