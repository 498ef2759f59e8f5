/*
 * Maps a message operation code to the CommandFactory that builds its command for
 * ChannelHandler.messageReceived. Lookup first asks a CommandFactoryLoader installed through
 * setLoader, and falls back to a built-in switch only when the loader returns null. An installed
 * loader can therefore take over any code in the table or add new ones. The loader is static and
 * is read on every lookup, so setLoader has to run before the first message arrives. A code
 * unknown to both sources yields null, and the caller then drops the message.
 */
package com.veldaren.android.handler;

import com.veldaren.android.command.ApplyBPlayCommandFactory;
import com.veldaren.android.command.ApplyCPlayCommandFactory;
import com.veldaren.android.command.ApplyDPlayCommandFactory;
import com.veldaren.android.command.ApplyGPlayCommandFactory;
import com.veldaren.android.command.ApplyIPlayCommandFactory;
import com.veldaren.android.command.ApplyPScoreCommandFactory;
import com.veldaren.android.command.ApplyPScoreErrorCommandFactory;
import com.veldaren.android.command.BetCaptureCommandFactory;
import com.veldaren.android.command.BetCreationCommandFactory;
import com.veldaren.android.command.BetErrorCommandFactory;
import com.veldaren.android.command.BetInfoCommandFactory;
import com.veldaren.android.command.CancelPScoreCommandFactory;
import com.veldaren.android.command.CommandFactory;
import com.veldaren.android.command.CommandFactoryLoader;
import com.veldaren.android.command.CurrencyInfoCommandFactory;
import com.veldaren.android.command.DaojuInfoCommandFactory;
import com.veldaren.android.command.DaojuOrderCommandFactory;
import com.veldaren.android.command.DaojuOwnedChangeCommandFactory;
import com.veldaren.android.command.DaojuOwnedCommandFactory;
import com.veldaren.android.command.DestroyRoomCommandFactory;
import com.veldaren.android.command.ErrorCommandFactory;
import com.veldaren.android.command.FastCoupleCommandFactory;
import com.veldaren.android.command.GateCheckAliasCommandFactory;
import com.veldaren.android.command.GateCheckIdCommandFactory;
import com.veldaren.android.command.GateRegisterCommandFactory;
import com.veldaren.android.command.GuestLoginCommandFactory;
import com.veldaren.android.command.HeartBeat1CommandFactory;
import com.veldaren.android.command.HeartBeat2CommandFactory;
import com.veldaren.android.command.JoinMatchRoomCommandFactory;
import com.veldaren.android.command.LoginFinishedCommandFactory;
import com.veldaren.android.command.MatchApplyCommandFactory;
import com.veldaren.android.command.MatchCancelCommandFactory;
import com.veldaren.android.command.MatchDestroyCommandFactory;
import com.veldaren.android.command.MatchListCommandFactory;
import com.veldaren.android.command.MatchManagerRegisterCommandFactory;
import com.veldaren.android.command.MatchNextTurnsCommandFactory;
import com.veldaren.android.command.MatchOverCommandFactory;
import com.veldaren.android.command.MatchPlayerStatusCommandFactory;
import com.veldaren.android.command.MatchQueueActiveCommandFactory;
import com.veldaren.android.command.MatchQueueCommandFactory;
import com.veldaren.android.command.MatchRegisterCommandFactory;
import com.veldaren.android.command.MatchRegisterErrorCommandFactory;
import com.veldaren.android.command.MatchStageCommandFactory;
import com.veldaren.android.command.MatchUnregisterCommandFactory;
import com.veldaren.android.command.PSMatchStageInfoCommandFactory;
import com.veldaren.android.command.PayChannelCommandFactory;
import com.veldaren.android.command.PlatformLoginCommandFactory;
import com.veldaren.android.command.RoomListCommandFactory;
import com.veldaren.android.command.RoomPropertyCommandFactory;
import com.veldaren.android.command.RoomSummaryCommandFactory;
import com.veldaren.android.command.UpdateUserCommandFactory;
import com.veldaren.android.command.UserInfoCommandFactory;
import com.veldaren.android.command.UserListCommandFactory;
import com.veldaren.android.command.UserLogoutCommandFactory;
import com.veldaren.android.command.UserPropertyCommandFactory;
import com.veldaren.android.command.gmcomm.CTGmDoGuessCommandFactory;
import com.veldaren.android.command.gmcomm.CTGmReadyCommandFactory;
import com.veldaren.android.command.gmcomm.CTGmStartCommandFactory;
import com.veldaren.android.command.gmcomm.GmDbUserDisnetCommandFactory;
import com.veldaren.android.command.gmcomm.GmOvRwdIfCommandFactory;
import com.veldaren.android.command.gmcomm.GmRmDRdyOrNotCommandFactory;
import com.veldaren.android.command.gmcomm.GmRmPairOkCommandFactory;
import com.veldaren.android.command.gmcomm.GmRmRdyUsListCommandFactory;
import com.veldaren.android.command.gmcomm.GmRmSMngerJdgRstCommandFactory;
import com.veldaren.android.command.gmcomm.GmRmUsInCommandFactory;
import com.veldaren.android.command.gmcomm.GmRmUsOutCommandFactory;
import com.veldaren.android.command.gmcomm.GmUsDisnetTmOverCommandFactory;
import com.veldaren.android.command.gmcomm.GmUserDisnetCommandFactory;

/**
 * Holds only static state and static methods.
 */
public final class CommandFactoryManager {
	/**
	 * Shared by every lookup in the process; the latest setLoader call replaces any earlier
	 * loader.
	 */
	private static CommandFactoryLoader loader;

	/**
	 * 根据操作码得到对应的CommandFactory，先查加载器，再查内置表
	 */
	final static CommandFactory getFactory(final int op) {
        // Asked first, so its answer wins even for codes the switch below also covers. For
        // example, if it returns a factory for 2102, HeartBeat1CommandFactory is never created.
        CommandFactory factory = loader.createFactory(op);

        // The switch runs only when the loader has no factory for this code.
        if (factory == null){
	        switch (op) {
	        // The code -1 is handled like any other entry and maps to ErrorCommandFactory.
	        case -1:
	           // Each branch builds a new factory object on every call, so no factory instance is
	           // shared between messages.
	           factory = new ErrorCommandFactory();
	            break;
	        case 1:
	        	factory = new PlatformLoginCommandFactory();
	            break;
	        case 10:
	        	factory = new GuestLoginCommandFactory();
	            break;
	        case 40:
	        	factory = new GmOvRwdIfCommandFactory();
	            break;
	        case 54:
	        	factory = new UpdateUserCommandFactory();
	            break;
	        case 83:
	        	factory = new GmRmDRdyOrNotCommandFactory();
	            break;
	        case 85:
	        	factory = new GmRmPairOkCommandFactory();
	            break;
	        case 87:
	        	factory = new GmRmRdyUsListCommandFactory();
	            break;
	        case 89:
	        	factory = new FastCoupleCommandFactory();
	            break;
	        case 101:
	        	factory = new UserListCommandFactory();
	            break;
	        case 102:
	        	factory = new RoomListCommandFactory();
	            break;
	        case 105:
	            factory = new UserInfoCommandFactory();
	            break;
	        case 106:
	        	factory = new UserLogoutCommandFactory();
	            break;
	        case 108:
	        	factory = new RoomSummaryCommandFactory();
	            break;
	        case 115:
	            factory = new LoginFinishedCommandFactory();
	            break;

	        case 118:
	            factory = new UserPropertyCommandFactory();
	            break;
	        case 119:
	            factory = new RoomPropertyCommandFactory();
	            break;
	        case 252:
	            factory = new ApplyGPlayCommandFactory();
	            break;
	        case 302:
	            factory = new GateRegisterCommandFactory();
	            break;
	        case 304:
	        	factory = new GateCheckIdCommandFactory();
	            break;
	        case 306:
	        	factory = new GateCheckAliasCommandFactory();
	            break;
	        // Codes 830 and 1205 fall through to the same factory. Tracing op 1205: the loader
	        // returns null, the switch reaches this shared branch, and a
	        // GmDbUserDisnetCommandFactory is returned.
	        case 830:
	        case 1205:
	        	factory = new GmDbUserDisnetCommandFactory();
	            break;
	        case 907:
	        	factory = new GmRmUsInCommandFactory();
	            break;
	        case 990:
	        	factory = new GmRmUsOutCommandFactory();
	            break;
	        case 991:
	        	factory = new DestroyRoomCommandFactory();
	            break;
	        case 1200:
	            factory = new GmUserDisnetCommandFactory();
	            break;
	        case 1204:
	        	factory = new GmUsDisnetTmOverCommandFactory();
	            break;
	        case 2007:
	        	factory = new GmRmSMngerJdgRstCommandFactory();
	            break;
	        case 2102:
	            factory = new HeartBeat1CommandFactory();
	            break;
	        case 2103:
	        	factory = new HeartBeat2CommandFactory();
	            break;
	        case 3001:
	        	factory = new CurrencyInfoCommandFactory();
	            break;
	        case 3100:
	        	factory = new BetCreationCommandFactory();
	            break;
	        case 3101:
	        	factory = new BetCaptureCommandFactory();
	            break;
	        case 3103:
	        	factory = new BetInfoCommandFactory();
	            break;
	        case 3105:
	        	factory = new BetErrorCommandFactory();
	            break;
	        case 3217:
	        	factory = new DaojuOwnedChangeCommandFactory();
	            break;
	        case 3301:
	        	factory = new PayChannelCommandFactory();
	            break;
	        case 3303:
	        	factory = new DaojuInfoCommandFactory();
	            break;
	        case 3305:
	        	factory = new DaojuOwnedCommandFactory();
	            break;
	        case 3307:
	        	factory = new DaojuOrderCommandFactory();
	            break;
	        case 3552:
	        	factory = new ApplyPScoreCommandFactory();
	            break;
	        case 3554:
	        	factory = new CancelPScoreCommandFactory();
	            break;
	        case 3556:
	        	factory = new PSMatchStageInfoCommandFactory();
	            break;
	        case 3582:
	        	factory = new MatchListCommandFactory();
	            break;
	        case 3801:
	        	factory = new MatchApplyCommandFactory();
	            break;
	        case 3811:
	            factory = new MatchStageCommandFactory();
	            break;
	        case 3814:
	        	factory = new MatchUnregisterCommandFactory();
	            break;
	        case 3817:
	        	factory = new MatchRegisterCommandFactory();
	            break;
	        case 3818:
	        	factory = new MatchRegisterErrorCommandFactory();
	            break;
	        case 3845:
	        	factory = new MatchOverCommandFactory();
	            break;
	        case 3851:
	        	factory = new MatchCancelCommandFactory();
	            break;
	        case 3854:
	        	factory = new MatchDestroyCommandFactory();
	            break;
	        case 3856:
	        	factory = new MatchNextTurnsCommandFactory();
	            break;
	        case 3859:
	        	factory = new MatchManagerRegisterCommandFactory();
	            break;
	        case 3864:
	        	factory = new MatchQueueCommandFactory();
	            break;
	        case 3866:
	        	factory = new MatchQueueActiveCommandFactory();
	            break;
	        case 3867:
	        	factory = new MatchPlayerStatusCommandFactory();
	            break;
	        case 4551:
	        	factory = new ApplyPScoreErrorCommandFactory();
	            break;
	        case 5001:
	        	factory = new CTGmReadyCommandFactory();
	            break;
	        case 5002:
	        	factory = new CTGmDoGuessCommandFactory();
	            break;
	        case 5004:
	        	factory = new CTGmStartCommandFactory();
	            break;
	        case 5005:
	            factory = new JoinMatchRoomCommandFactory();
	            break;
	        case 20004:
	        	factory = new ApplyCPlayCommandFactory();
	            break;
	        case 30004:
	        	factory = new ApplyIPlayCommandFactory();
	            break;
	        case 40002:
	        	factory = new ApplyDPlayCommandFactory();
	            break;
	        case 50002:
	        	factory = new ApplyBPlayCommandFactory();
	            break;
	        // Any other code, for example 7, leaves factory as null.
	        default:
	        	factory = null;
	            break;
	        }
        }

        // Null here makes messageReceived skip the message without creating or posting a command.
        return factory;
    }

    /**
     * Takes effect for the next getFactory call; passing null leaves lookups with no loader.
     */
    public static void setLoader(CommandFactoryLoader loader) {
        CommandFactoryManager.loader = loader;
    }
}
