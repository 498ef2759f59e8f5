/*
 * Supplies a new BResumeRoomCommand on each call to create.
 */
package com.veldaren.android.command;

/**
 * 房主选择与上一次对弈者第二次对弈请求回复的Command Factory。
 */
public class BResumeRoomCommandFactory extends CommandFactory 
{
	@Override
	protected Command create() 
	{
		return new BResumeRoomCommand();
	}

}
