/*
 * Supplies a new CreateGobangRoomCommand on each call to create.
 */
package com.veldaren.android.command;

/**
 * 创建五子棋房间的Command Factory。
 */
public class CreateGobangRoomCommandFactory extends CommandFactory
{
	@Override
	protected Command create() 
	{
		return new CreateGobangRoomCommand();
	}
}
