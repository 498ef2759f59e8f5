/*
 * Chooses a CommandFactory for a numeric op code. createFactory builds a new factory instance on
 * every call and returns null for any code it does not list, so callers have to handle null. Codes
 * in the 500xx and 501xx range go to the room factories and the WZQNm factories, while codes in
 * the 520xx range go to the WZQCt factories.
 */
package com.veldaren.android.command;

import com.veldaren.android.command.gmwzq.WZQCtDsNetUserReBackCommandFactory;
import com.veldaren.android.command.gmwzq.WZQCtGameOverCommandFactory;
import com.veldaren.android.command.gmwzq.WZQCtGoStoneCommandFactory;
import com.veldaren.android.command.gmwzq.WZQCtReAsgUsTurnCommandFactory;
import com.veldaren.android.command.gmwzq.WZQCtStdOffReqCommandFactory;
import com.veldaren.android.command.gmwzq.WZQCtStdOffRspCommandFactory;
import com.veldaren.android.command.gmwzq.WZQCtStnDel52CommandFactory;
import com.veldaren.android.command.gmwzq.WZQNmConsultCommandFactory;
import com.veldaren.android.command.gmwzq.WZQNmConsultRspCommandFactory;
import com.veldaren.android.command.gmwzq.WZQNmDsNetUserReBackCommandFactory;
import com.veldaren.android.command.gmwzq.WZQNmGMStartCommandFactory;
import com.veldaren.android.command.gmwzq.WZQNmGameOverCommandFactory;
import com.veldaren.android.command.gmwzq.WZQNmGoStoneCommandFactory;
import com.veldaren.android.command.gmwzq.WZQNmReAsgUsTurnCommandFactory;
import com.veldaren.android.command.gmwzq.WZQNmRegtReqCommandFactory;
import com.veldaren.android.command.gmwzq.WZQNmRegtRspCommandFactory;
import com.veldaren.android.command.gmwzq.WZQNmStdOffReqCommandFactory;
import com.veldaren.android.command.gmwzq.WZQNmStdOffRspCommandFactory;
import com.veldaren.android.command.gmwzq.WZQNmStnDel52CommandFactory;

/**
 * Holds no state, so one instance can serve any number of lookups.
 */
public class BCommandFactoryLoaderImpl implements CommandFactoryLoader {

    @Override
    public CommandFactory createFactory(int op) {
        // Every case, default included, assigns this variable, which Java's definite-assignment
        // rule requires before the return.
        CommandFactory factory;
        // Each case maps exactly one op to one factory class. Supporting a new code means adding a
        // case here, and a duplicate case label would not compile.
        switch (op) {
            case 50101://房间创建成功
                factory = new CreateGobangRoomCommandFactory();
                break;
            case 50102:
                factory = new BJoinRoomCommandFactory();
                break;
            case 50006:
                factory = new BRoomTipCommandFactory();
                break;
            // 50061 goes to a WZQNm factory while 50060 goes to BResumeRoomCommandFactory, so
            // neighbouring codes do not imply related handlers.
            case 50061:
                factory = new WZQNmDsNetUserReBackCommandFactory();
                break;
            case 50035:
                factory = new WZQNmStdOffReqCommandFactory();
                break;
            case 50037:
                factory = new WZQNmStdOffRspCommandFactory();
                break;
            case 50023:
                factory = new WZQNmStnDel52CommandFactory();
                break;
            case 50021:
                factory = new WZQNmGoStoneCommandFactory();
                break;
            case 50011:
                factory = new WZQNmConsultCommandFactory();
                break;
            case 50027:
                factory = new WZQNmReAsgUsTurnCommandFactory();
                break;
            case 50016:
                factory = new WZQNmGMStartCommandFactory();
                break;
            case 50031:
                factory = new WZQNmRegtReqCommandFactory();
                break;
            case 50033:
                factory = new WZQNmRegtRspCommandFactory();
                break;
            case 50013:
                factory = new WZQNmConsultRspCommandFactory();
                break;
            case 50046:
                factory = new WZQNmGameOverCommandFactory();
                break;
            case 50060:
                factory = new BResumeRoomCommandFactory();
                break;

            // Several codes in this block pair with a WZQNm counterpart above; for example, 52002
            // uses WZQCtGoStoneCommandFactory where 50021 uses WZQNmGoStoneCommandFactory.
            case 52002://落子回执
                factory = new WZQCtGoStoneCommandFactory();
                break;
            case 52004://删除棋子52
                factory = new WZQCtStnDel52CommandFactory();
                break;
            case 52006://重新分配行动权
                factory = new WZQCtReAsgUsTurnCommandFactory();
                break;
            case 52008://和棋申请
                factory = new WZQCtStdOffReqCommandFactory();
                break;
            case 52010://和棋回复
                factory = new WZQCtStdOffRspCommandFactory();
                break;
            case 52018://游戏结束
                factory = new WZQCtGameOverCommandFactory();
                break;
            // 52019 maps to WZQCtDsNetUserReBackCommandFactory, the Ct counterpart of the 50061
            // case.
            case 52019://重连
                factory = new WZQCtDsNetUserReBackCommandFactory();
                break;

            // A null result means the op is not listed here; no exception is thrown and nothing is
            // logged.
            default:
                factory = null;
                break;
        }
        return factory;
    }

}
