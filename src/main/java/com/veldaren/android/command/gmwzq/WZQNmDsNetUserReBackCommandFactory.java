/*
 * Each create call returns a new WZQNmDsNetUserReBackCommand; the command holds no fields, so
 * instances are interchangeable.
 */
package com.veldaren.android.command.gmwzq;

import com.veldaren.android.command.Command;
import com.veldaren.android.command.CommandFactory;

/**
 * 重连五子棋对局用户断线数据命令对象的创建工厂类。
 */
public class WZQNmDsNetUserReBackCommandFactory extends CommandFactory {

	/**
	 * 建立重连五子棋对局用户断线数据命令对象
	 * 
	 * @return 重连五子棋对局用户断线数据命令对象
	 */
	@Override
	protected Command create() {
		return new WZQNmDsNetUserReBackCommand();
	}

}
