package com.veldaren.android.baseapp.frame;

/**
 * Integer codes for the frame layer. OPE_ values go to FmGmPnlMethod.doFmMethod, DLGTP_ values
 * name dialog types, and QRY_ values name questions. Codes must stay unique within a group. The
 * groups reuse numbers, for example 101, so they cannot be mixed.
 */
public class FmGmOpeMarkDef 
{
	public static final int OPE_MSGDLG = 5;// 消息対话窗体操作
	public static final int OPE_QRYDLG = 6;// 询问对话框操作
	//　扩张窗体
	public static final int OPE_TPSEL = 10; // 选择房间操作
	public static final int OPE_STNGUESS = 20;
	public static final int OPE_ICPWCHG = 30; // 用户密码的修改
	// 特殊 sublevel 
	public static final int OPE_DISNTTMOVF = 100;//公告时间超时，公告不显示
	public static final int OPE_CTGM_STTMOV = 101;//比赛开始处理
	
	public static final int RMAVIMNG_AVIOVER = 200; // 会话过期了
    //　窗体类型定义　，
	public static final int DLGTP_MSGDLG = 1; // 消息显示对话框 FmGmMsgDlg
	public static final int DLGTP_QRYDLG = 2; // 对话框询问
	public static final int DLGTP_CONSULT = 101; // 用户咨询
	public static final int DLGTP_GMTPSEL = 102; // 房间选择
	public static final int DLGTP_STNSEL  = 103; // 游戏服务器选择
	public static final int DLGTP_AVIOVER = 104;//对话会话过期了
	//　用户询问选择一个项目
	public static final int QRY_NULL = 0;
	public static final int QRY_SURREND = 1; // 投降询问
	public static final int QRY_STDOFFAPP = 2; //　停止服务申请流程　
	public static final int QRY_STDOFFRSP = 3; //　停止服务流程响应
	public static final int QRY_REGRETRSP = 4; //  申请悔棋响应流程
	public static final int QRY_CALCRSP   = 5; //　申请和棋，响应流程
	public static final int QRY_REGAME    = 6; //   询问重新开赛
	public static final int QRY_SURRENDEXITRM = 7;//  投降退出
	public static final int QRY_GMOVRSTREQ    = 8;// 比赛结束要求重新开始
	public static final int QRY_GMOVRSTRSP    = 9; //  比赛结束重新开始的　响应
	public static final int QRY_WZQ_REASGUS    = 10;

	
}
