/*
 * Hosts the board screen: outgoing messages are written to the platform ChannelHandler on the
 * thread ThreadUtil.send uses, and a contest room is built from a JoinMatchRoomResponse.
 * createRoom places the SWZQRmCtGm construction between beforeCreateRoom and afterCreateRoom.
 * initResource hands the bitmap list and screen width to TSSWZQDrawUtils. Leaving the screen
 * closes the shared channel.
 */
package com.veldaren.android.appwzq;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.def.util.ThreadUtil;
import com.veldaren.android.gmwzq.net.TWZQGmStnRcdMsgObj;
import com.veldaren.android.gmwzq.room.SWZQRmCtGm;
import com.veldaren.android.gmwzq.util.TSSWZQDrawUtils;
import com.veldaren.android.handler.ChannelHandler;
import com.veldaren.android.message.Message;
import com.veldaren.android.message.gmwzq.WZQStonePosition;
import com.veldaren.android.message.room.JoinMatchRoomResponse;

import java.util.ArrayList;

public class BoardWZQActivity extends BasicActivity {
	
	@Override
	public void sendMessage(final Message msg) {
		// The write runs inside the ThreadUtil.send runnable, not on the caller's thread; with no
		// platform handler the activity exits through doExitOnError and the message is not
		// written.
		ThreadUtil.send(new Runnable() {			
			@Override
			public void run() {
				final ChannelHandler handler = ChannelHandler.getPlatform();
				if (handler == null) {
					doExitOnError();
				}
				else {
					handler.write(msg);
				}
			}
		});
	}
	
	/**
	 * Makes the contest room as BasicActivity's commands make the normal rooms: view into the
	 * flipper, then ini_RmInfo (a game in play or over, status 3 and up) or ini_RmInfo_NoSt.
	 */
	@Override
	public void createRoom(JoinMatchRoomResponse res) {
		SWZQRmCtGm rm = new SWZQRmCtGm();
		beforeCreateRoom(rm.getRoomView());
		// The response status picks the initializer: with status 2 no stone records or clocks are
		// read, while status 3 passes every field plus the converted records.
		if (res.getStatus() < 3) {
			rm.ini_RmInfo_NoSt(res.getRoomId(), res.getItemAction(), res.getPlayAction(),
					res.getFirstUserId(), res.getFirstAlias(), res.getFirstLevel(), res.getFirstScore(),
					res.getLastUserId(), res.getLastAlias(), res.getLastLevel(), res.getLastScore(),
					0, res.getUsers());
		} else {
			// Each WZQStonePosition becomes a TWZQGmStnRcdMsgObj in the order the response lists
			// them, so the room receives the records in that order.
			ArrayList<TWZQGmStnRcdMsgObj> records = new ArrayList<TWZQGmStnRcdMsgObj>();
			for (WZQStonePosition position : res.getRecords()) {
				records.add(TWZQGmStnRcdMsgObj.crtStnRcdObjWithMsg(position));
			}
			rm.ini_RmInfo(res.getRoomId(), res.getItemAction(), res.getPlayAction(),
					res.getFirstUserId(), res.getFirstAlias(), res.getFirstLevel(), res.getFirstScore(),
					res.getLastUserId(), res.getLastAlias(), res.getLastLevel(), res.getLastScore(),
					res.isFirstPriority(), res.isFirstTerminated(), res.isLastTerminated(),
					res.getFirstRemainTime(), res.getLastRemainTime(), res.getFirstSecCount(), res.getLastSecCount(),
					res.getFirstTerminationCount(), res.getLastTerminationCount(),
					res.getFirstDrawCount(), res.getLastDrawCount(), res.getNextColor(), res.getStatus(),
					res.getWinner(), res.getScore(), res.isExtra(), res.getBaseTime(), res.getStepTime(),
					res.getSecTime(), res.getSecCount(), res.getBackFightCount(), res.isDeleted(),
					records, res.getUsers());
		}
		afterCreateRoom(rm);
	}
	
	@Override
	protected void onExit() {
		// Closes the static platform connection, which sendMessage writes to.
		ChannelHandler.close();
	}

	@Override
	protected void initResource() {
		// The cast only succeeds if getBitmapRes returns an ArrayList; another List type would
		// throw ClassCastException here.
		ArrayList<Bitmap> gors = (ArrayList<Bitmap>)getBitmapRes();
		TSSWZQDrawUtils.doSet_ActivityBmpRes(gors, getScreenWidth());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.board);
	}

}
