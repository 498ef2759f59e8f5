package com.veldaren.android.command;

/**
 * Command Loader。
 */
public interface CommandFactoryLoader
{
	/**
	 * 根据协议类型取消息对应的Command Factory。
	 */
	public CommandFactory createFactory(int messageType);
}
