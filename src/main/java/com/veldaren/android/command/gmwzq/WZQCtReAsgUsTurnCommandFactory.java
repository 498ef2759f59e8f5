/*
 * Each create call returns a new WZQCtReAsgUsTurnCommand, which has no fields and so shares no
 * state.
 */
package com.veldaren.android.command.gmwzq;

import com.veldaren.android.command.Command;
import com.veldaren.android.command.CommandFactory;

/**
 * 五子棋重新分配用户顺序命令对象的创建工厂类。
 */
public class WZQCtReAsgUsTurnCommandFactory extends CommandFactory {

	/**
	 * 建立五子棋重新分配用户顺序命令对象
	 * 
	 * @return 五子棋重新分配用户顺序命令对象
	 */
	@Override
	protected Command create() {
		return new WZQCtReAsgUsTurnCommand();
	}

}
