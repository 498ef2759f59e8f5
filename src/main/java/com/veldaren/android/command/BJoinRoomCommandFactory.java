/*
 * Supplies a new BJoinRoomCommand on each call to create.
 */
package com.veldaren.android.command;

/**
 * 加入房间请求回复的Command Factory。
 */
public class BJoinRoomCommandFactory extends CommandFactory 
{
	@Override
	protected Command create() 
	{
		return new BJoinRoomCommand();
	}

}
