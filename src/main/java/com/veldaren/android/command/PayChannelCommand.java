/*
 * Stores the received pay channels on the application. When a main activity exists, it replies
 * with message 3302 carrying the application's pay id list as Integer elements.
 */
package com.veldaren.android.command;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.def.util.TransformUtil;
import com.veldaren.android.message.Message;
import com.veldaren.android.message.sale.PayChannel;

import java.util.List;

import org.ralreren.common.annotation.ANNCommand;

public class PayChannelCommand implements Command {

	@Override
	@ANNCommand({ List.class, PayChannel.class })
	public void execute(Object message) {
		@SuppressWarnings("unchecked")
		List<PayChannel> res = (List<PayChannel>) message;
		// The channels are stored even when there is no main activity; only the reply depends on
		// one.
		BasicApplication.getInstance().setPayChannels(res);
		BasicActivity act = BasicApplication.getInstance().getMainActivity();
		if (act != null) {
			List<Integer> req = BasicApplication.getInstance().getPayIds();
			Message msg = TransformUtil.createMessage(3302, 0, req, Integer.class);
			act.sendMessage(msg);
		}
	}

}
