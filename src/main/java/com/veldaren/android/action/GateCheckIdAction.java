/*
 * Works like the alias query. The id fixed at construction becomes the body of an R_GATE_CKECK_ID
 * message, with 0 as the second argument, and is written to the gate channel on each execute.
 */
package com.veldaren.android.action;

import com.veldaren.android.def.Operation;
import com.veldaren.android.def.util.TransformUtil;
import com.veldaren.android.handler.ChannelAction;
import com.veldaren.android.handler.ChannelHandler;

/**
 * Asks the gate whether an id is free (op 303).
 */
public class GateCheckIdAction implements ChannelAction {
	private final String id;

	public GateCheckIdAction(String id) {
		this.id = id;
	}

	@Override
	public void execute() {
		ChannelHandler.getGate().write(TransformUtil.createMessage(Operation.R_GATE_CKECK_ID, 0, id));
	}
}
