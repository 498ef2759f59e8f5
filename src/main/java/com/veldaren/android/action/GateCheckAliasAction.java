/*
 * Keeps the alias given at construction and, on every execute, wraps it with
 * TransformUtil.createMessage under R_GATE_CKECK_ALIAS with 0 as the second argument, then writes
 * that message to the channel returned by ChannelHandler.getGate.
 */
package com.veldaren.android.action;

import com.veldaren.android.def.Operation;
import com.veldaren.android.def.util.TransformUtil;
import com.veldaren.android.handler.ChannelAction;
import com.veldaren.android.handler.ChannelHandler;

/**
 * Asks the gate whether an alias is free (op 305).
 */
public class GateCheckAliasAction implements ChannelAction {
	private final String alias;

	public GateCheckAliasAction(String alias) {
		this.alias = alias;
	}

	@Override
	public void execute() {
		ChannelHandler.getGate().write(TransformUtil.createMessage(Operation.R_GATE_CKECK_ALIAS, 0, alias));
	}
}
