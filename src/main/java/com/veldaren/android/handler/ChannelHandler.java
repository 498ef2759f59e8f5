/*
 * Keeps up to two server connections, one for the gate port and one for any other port, each owned
 * by a ChannelHandler that also listens to its SelectorChannel. connect picks the slot by port and
 * opens a channel only when that slot has no running one; otherwise it runs the given action at
 * once. When a channel reports connected, the stored action runs. Incoming bytes become a Message,
 * whose operation code picks a CommandFactory through CommandFactoryManager; the resulting command
 * is posted as a CommandTask. Any error closes both connections and warns the user.
 */
package com.veldaren.android.handler;

import android.app.Activity;

import com.veldaren.android.action.GateCheckAliasAction;
import com.veldaren.android.action.GateCheckIdAction;
import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.baseapp.listener.LoginListener;
import com.veldaren.android.channel.ChannelListener;
import com.veldaren.android.channel.R;
import com.veldaren.android.channel.SelectorChannel;
import com.veldaren.android.command.Command;
import com.veldaren.android.command.CommandFactory;
import com.veldaren.android.def.ServerConfig;
import com.veldaren.android.message.Message;

import java.io.IOException;

import org.ralreren.common.encoding.SEREncodable;
import org.ralreren.common.transform.Transformer;

/**
 * 与服务器交互
 * 
 * 处理消息队列，将其转变为动作
 * 
 */
public class ChannelHandler implements ChannelListener {
	/**
	 * Slots are replaced with a fresh handler on each new connection, so getGate and getPlatform
	 * may return a handler whose channel has stopped.
	 */
	private static ChannelHandler gateHandler;
	private static ChannelHandler platformHandler;
	private SelectorChannel connection;
	/**
	 * True unless the port equals ServerConfig.GATE_PORT; exceptionCaught uses it to choose how to
	 * report errors.
	 */
	private boolean platform;
	/**
	 * Runs from connected(), or directly from connect when a live channel exists; for gate
	 * handlers its type also decides whether errors alert.
	 */
	private ChannelAction action;

	static {
		ChannelHandler.gateHandler = null;
		ChannelHandler.platformHandler = null;
	}

	/**
	 * Instances are made only inside connect, which fills every field before connecting.
	 */
	private ChannelHandler() {
		super();
	}

	/**
	 * 断开连接
	 */
	private void disconnect() {
		// Channels that are already stopped are skipped, so close can be called again after an
		// error.
		if ((this.connection != null) && !this.connection.isStopped()) {
			this.connection.stop();
		}
	}

	/**
	 * 关闭所有连接
	 */
	public static void close() {
		// Either slot may be null if that connection was never made.
		if (ChannelHandler.platformHandler != null) {
			ChannelHandler.platformHandler.disconnect();
		}
		if (ChannelHandler.gateHandler != null) {
			ChannelHandler.gateHandler.disconnect();
		}
	}

	/**
	 * 连接服务器
	 * 
	 * @param host
	 *            服务器主机
	 * @param port
	 *            服务指定端口
	 * @param channelAction
	 *            通道处理类
	 */
	public static void connect(final String host, final int port,
			final ChannelAction channelAction) throws IOException {
		boolean platform = true;

		// Only an exact match counts as gate; any other port, for example 0, is treated as the
		// platform.
		if (port == ServerConfig.GATE_PORT) {
			platform = false;
		}

		// A new channel is opened when the chosen slot is null, has no connection, or its
		// connection is stopped; a running connection is reused and the action runs right away in
		// the else branch.
		if ((platform && (((ChannelHandler.platformHandler == null) || (ChannelHandler.platformHandler.connection == null)) || ChannelHandler.platformHandler.connection
				.isStopped()))
				|| ((!platform && (((ChannelHandler.gateHandler == null) || (ChannelHandler.gateHandler.connection == null)) || ChannelHandler.gateHandler.connection
						.isStopped())))) {
			if (platform) { // 连接平台
				platformHandler = new ChannelHandler();
				platformHandler.platform = platform;
				platformHandler.action = channelAction;
				// The handler is given to the channel as listener and its action is stored before
				// connect, so connected() and messageReceived reach a fully set handler.
				platformHandler.connection = new SelectorChannel(
						ChannelHandler.platformHandler);
				platformHandler.connection.connect(host, port);
			} else { // 连接网关
				gateHandler = new ChannelHandler();
				gateHandler.platform = platform;
				gateHandler.action = channelAction;
				gateHandler.connection = new SelectorChannel(gateHandler);
				gateHandler.connection.connect(host, port);
			}
		} else {
			channelAction.execute();
		}
	}

	/**
	 * 获取网关ChannelHandler
	 * 
	 * @return ChannelHandler
	 */
	public static ChannelHandler getGate() {
		return gateHandler;
	}

	/**
	 * 获取平台ChannelHandler
	 * 
	 * @return ChannelHandler
	 */
	public static ChannelHandler getPlatform() {
		return platformHandler;
	}

	/**
	 * 监听连接响应
	 */
	@Override
	public void connected() {
		// Completes the connect call that created this handler.
		this.action.execute();
	}

	/**
	 * 异常处理
	 */
	@Override
	public void exceptionCaught(final Throwable cause) {
		android.util.Log.e("ChannelHandler",
				"got a error, "
						+ " the connection will be closed.", cause);

		// Both connections are stopped, not only the one that failed.
		ChannelHandler.close();
		BasicActivity activity = BasicApplication.getInstance()
				.getMainActivity();

		// Platform errors alert and exit only when a main activity exists and is listening;
		// without one they alert and, if the popped activity implements LoginListener, post a
		// LoginFailureTask.
		if (this.platform) {
			if (activity != null) {
				if (activity.isListening()) {
					BasicApplication.getInstance().alert(R.string.errConnection);
					activity.doExitOnError();
				}
			} else {
				BasicApplication.getInstance().alert(R.string.errConnection);
				Activity currentActivity = BasicApplication.getInstance().getPopActivity();
				if(currentActivity instanceof LoginListener)
					BasicApplication.getInstance().getHandler().post(new LoginFailureTask(this, currentActivity));
			}
		} else {
			// Gate errors during the two check actions raise no alert.
			if (!(this.action instanceof GateCheckAliasAction)
					&& !(this.action instanceof GateCheckIdAction)) {
				BasicApplication.getInstance().alert(R.string.errConnection);
			}
		}
	}

	/**
	 * 监听到新消息
	 */
	@Override
	public void messageReceived(final byte[] message) {
		Message msg = (Message) Transformer.decode(message, Message.class);

		int operation = msg.getHeader().getOperation();

		// The operation code is logged for every message, including codes that have no factory.
		android.util.Log.e("ChannelHandler", "op = " + operation);

		final SEREncodable body = (SEREncodable) msg.getBody();

		CommandFactory factory = CommandFactoryManager.getFactory(operation);
		// With no factory the message is dropped.
		if (factory != null) {
			Command command = factory.createInstance();
			// The command runs later from the application's handler, not inside this callback.
			BasicApplication.getInstance().getHandler()
					.post(new CommandTask(this, command, body));
		}
	}

	/**
	 * 向服务器发送消息
	 */
	public void write(final Message message) {
		// Without a connection the message is not encoded and nothing is sent.
		if (this.connection != null) {
			byte[] bytesToSend = Transformer.encode(message);

			this.connection.send(bytesToSend);
		}
	}
}
