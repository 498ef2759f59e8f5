/*
 * Has no state of its own: each execute builds a GuestLoginRequest carrying only
 * ServerConfig.CHANNEL_ID and writes it to the platform channel, not the gate.
 */
package com.veldaren.android.action;

import com.veldaren.android.def.Operation;
import com.veldaren.android.def.ServerConfig;
import com.veldaren.android.def.util.TransformUtil;
import com.veldaren.android.handler.ChannelAction;
import com.veldaren.android.handler.ChannelHandler;
import com.veldaren.android.message.login.GuestLoginRequest;

/**
 * Sends the guest login (op 9) with the channel id; the server gives the guest its id.
 */
public class GuestLoginAction implements ChannelAction {

	@Override
	public void execute() {
		GuestLoginRequest req = new GuestLoginRequest();
		// No user id or password is set, which is what sets this request apart from
		// PlatformLoginAction's.
		req.setChannelId(ServerConfig.CHANNEL_ID);
		ChannelHandler.getPlatform().write(TransformUtil.createMessage(Operation.R_GUEST_LOGIN, 0, req));
	}
}
