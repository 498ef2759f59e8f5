/*
 * Keeps a login type, user id and key from construction and, on each execute, copies them into a
 * PlatformLoginRequest written to the platform channel under R_PLATFORM_LOGIN.
 */
package com.veldaren.android.action;

import com.veldaren.android.def.Operation;
import com.veldaren.android.def.util.TransformUtil;
import com.veldaren.android.handler.ChannelAction;
import com.veldaren.android.handler.ChannelHandler;
import com.veldaren.android.message.login.PlatformLoginRequest;

/**
 * Sends the platform login (op 7); loginType is a LoginType name, key the password.
 */
public class PlatformLoginAction implements ChannelAction {
	private final String loginType;
	private final String userId;
	private final String key;

	public PlatformLoginAction(String loginType, String userId, String key) {
		this.loginType = loginType;
		this.userId = userId;
		this.key = key;
	}

	@Override
	public void execute() {
		PlatformLoginRequest req = new PlatformLoginRequest();
		req.setLoginType(loginType);
		req.setUserId(userId);
		// The field called key fills the request's password slot; no check is made here on any of
		// the three values, so whatever was passed in goes into the request.
		req.setPassword(key);
		ChannelHandler.getPlatform().write(TransformUtil.createMessage(Operation.R_PLATFORM_LOGIN, 0, req));
	}
}
