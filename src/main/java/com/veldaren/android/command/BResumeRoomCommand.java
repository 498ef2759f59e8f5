/*
 * Handles the reply to a room owner's request to play again with the previous opponent by
 * rebuilding the gobang room from that reply. When a main activity exists, the room view goes to
 * beforeCreateRoom, the room is filled through ini_RmInfo_BkToGm, and the room goes to
 * afterCreateRoom. Only the main move records pass through createRecordList.
 */
package com.veldaren.android.command;

import android.view.View;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.baseapp.BasicGmConsule;
import com.veldaren.android.gmwzq.net.TWZQGmStnRcdMsgObj;
import com.veldaren.android.gmwzq.room.SWZQRmNmGm;
import com.veldaren.android.message.gmwzq.WZQStonePosition;
import com.veldaren.android.message.room.BResumeRoomResponse;

import java.util.ArrayList;
import java.util.List;

import org.ralreren.common.annotation.ANNCommand;

/**
 * 房主选择与上一次对弈者第二次对弈请求的回复。
 */
public class BResumeRoomCommand implements Command
{
	/**
	 * 根据服务器返回的下子位置信息构造走法记录。
	 */
	private ArrayList<TWZQGmStnRcdMsgObj> createRecordList(List<WZQStonePosition> positions)
	{
		// One record per stone position, kept in the server's order; a null list throws at the
		// loop.
		ArrayList<TWZQGmStnRcdMsgObj> ret = new ArrayList<TWZQGmStnRcdMsgObj>();
		for(WZQStonePosition position:positions)
		{
			TWZQGmStnRcdMsgObj record = TWZQGmStnRcdMsgObj.crtStnRcdObjWithMsg(position);
			ret.add(record);
		}
		return ret;
	}
	
	@Override
	@ANNCommand(BResumeRoomResponse.class)
	public void execute(Object message) 
	{
		BResumeRoomResponse res = (BResumeRoomResponse)message;		
        SWZQRmNmGm rm = new SWZQRmNmGm();
        View roomView = rm.getRoomView(); 
        BasicActivity act = BasicApplication.getInstance().getMainActivity();
        if(act != null)
        {
            act.beforeCreateRoom(roomView);
            BasicGmConsule rule = BasicGmConsule.getGmRuleIfByNetData(res.getConsultion());
            ArrayList<TWZQGmStnRcdMsgObj> records = createRecordList(res.getRecords());
            // Unlike the join reply, owner and rival ids are passed as received, with no
            // replacement of null by an empty string.
            rm.ini_RmInfo_BkToGm(res.getRoomId(), res.getAdvTime(), res.getBackTime(),
            		res.getAdvSecCount(), res.getBackSecCount(),
            		res.getOwner(), res.getRival(),
            		res.isOwnerAdvanced(),
            		res.getWithdrawCount(), res.getDrawCount(), 
            		res.getReportCount(),
            		res.isDeleted(),
            		rule,
            		records,
            		res.getUsers()
            		);
            act.afterCreateRoom(rm);
        }
	}

}
