/*
 * Each create call returns a new WZQCtDsNetUserReBackCommand; the command holds no fields, so
 * instances are interchangeable.
 */
package com.veldaren.android.command.gmwzq;

import com.veldaren.android.command.Command;
import com.veldaren.android.command.CommandFactory;

/**
 * 同步五子棋断线用户数据命令对象的创建工厂类。
 */
public class WZQCtDsNetUserReBackCommandFactory extends CommandFactory {

	/**
	 * 建立同步五子棋断线用户数据命令对象
	 * 
	 * @return 同步五子棋断线用户数据命令对象
	 */
	@Override
	protected Command create() {
		return new WZQCtDsNetUserReBackCommand();
	}

}
