/*
 * Stores id, password and alias at construction and, when executed, packs them into a
 * GateRegisterRequest that goes out on the gate channel as an R_GATE_REGISTER message.
 */
package com.veldaren.android.action;

import com.veldaren.android.def.Operation;
import com.veldaren.android.def.util.TransformUtil;
import com.veldaren.android.handler.ChannelAction;
import com.veldaren.android.handler.ChannelHandler;
import com.veldaren.android.message.login.GateRegisterRequest;

/**
 * Registers a new user on the gate (op 301).
 */
public class GateRegisterAction implements ChannelAction {
	private final String id;
	private final String pwd;
	private final String alias;

	public GateRegisterAction(String id, String pwd, String alias) {
		this.id = id;
		this.pwd = pwd;
		this.alias = alias;
	}

	@Override
	public void execute() {
		// A new request is built on each call, so executing one action twice sends two identical
		// registrations.
		GateRegisterRequest req = new GateRegisterRequest();
		req.setUserId(id);
		req.setPassword(pwd);
		req.setAlias(alias);
		ChannelHandler.getGate().write(TransformUtil.createMessage(Operation.R_GATE_REGISTER, 0, req));
	}
}
