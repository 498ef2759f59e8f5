/*
 * Drives a message box laid out in a view supplied by the caller. It fills in the title and
 * message text, shows or hides the view, and reports the OK choice to an FmGmPnlMethod callback
 * with OPE_MSGDLG. Showing the box starts an optional 15-second countdown on the OK button: a
 * scheduled RmGmTimer posts a message each second to a TmMngHandler, which calls do_TimeMsg on the
 * thread that started the countdown. Hiding cancels the timer, and the box closes itself when the
 * countdown runs out.
 */
package com.veldaren.android.baseapp.frame;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.R;
import com.veldaren.android.def.ServerConfig;
import com.veldaren.android.def.util.ThreadUtil;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

// 窗体管理，消息框类，提供显示用户消息以及用户选择确定的形式
public class FmGmMsgDlg implements View.OnClickListener
{
	private int tm_dsct; // 倒计时剩余秒数
	private boolean show_dwct = true; // 是否显示倒记时
	
	// 定时器，处理倒记时
    private ScheduledFuture <?>   future; // 指向定时器
	
	private View p_view; // 显示窗体视图,外部传入 
	private FmGmPnlMethod m_fmprc; //外部的事件响应方法　
	// 窗体的主要操作元素,窗体作为外部传入
    private TextView txv_title;// 显示窗体标题为
    private TextView txv_msg;//　用户消息从此处显示，窗体由外部确定
    private Button   btn_ok;  //　对话窗体的用户确定按钮
    // 构造函数
    public FmGmMsgDlg(View sview, FmGmPnlMethod fmd)
    {
        p_view = sview; // 显示窗体需要外部传入
    	m_fmprc = fmd;
    	// The widget fields are looked up only when a view is given.
    	if (sview != null){
    		 txv_title = (TextView)p_view.findViewById(R.id.csttitle);
    	     txv_msg = (TextView)p_view.findViewById(R.id.txtmsg);
    	     btn_ok = (Button)p_view.findViewById(R.id.btmbtnok);
    	     btn_ok.setOnClickListener(this);
    	     //　请求显示标题
    	     set_ShowTitle(ServerConfig.APP_LABEL);
    	}
    	
    }
    // 确定是否显示倒记时
    public void set_IsShowTmDownCount(boolean ishow)
    {
    	show_dwct = ishow;
    }
    // 隐藏窗体并通知外部
    public void doSel_Ok()
    {
    	// Hiding first stops the countdown timer; only then is the caller notified, with no data.
    	set_Visible(false);
		if (m_fmprc != null)
    		m_fmprc.doFmMethod(FmGmOpeMarkDef.OPE_MSGDLG, null);
    }
	@Override
	public void onClick(View arg0) 
	{
		if(arg0==btn_ok){
		   doSel_Ok();
		}
	}

    public void do_Show(String ntstr){
    	set_ShowNtMsg(ntstr);
    	set_Visible(true);
    }
    // 窗体设置显示消息
    public void set_ShowNtMsg(String ntstr)
    {
        txv_msg.setText(ntstr); 
    }
    // 窗体显示标题
    public void set_ShowTitle(String tstr)
    {
        txv_title.setText(tstr); 
    }
    // 设置视图可见
    public void set_Visible(boolean isvis){
    	if(isvis)
        {
        	p_view.setVisibility(View.VISIBLE);
        	// Each show restarts the countdown from the beginning.
        	crt_TmDsctMng();
        }
    	else{
    		p_view.setVisibility(View.INVISIBLE);
    		if(future!=null)//关闭定时器
    		{
		    	future.cancel(true);
		    	future=null;
    		}
    	}
    }
    // 设置按钮显示
    public void setButtonTxt(String btnstr){
    	btn_ok.setText(btnstr);
    }
    // 按钮显示剩余秒数
    public void setButtonTxt()
    {
    	 String str=BasicAppUtil.get_StringFromAppRes(R.string.cap_ok);
    	 if(tm_dsct>0)
    		 btn_ok.setText(str+" ("+tm_dsct+")");
    	else
    		btn_ok.setText(str);
    }
    // 倒记时处理
    public void do_TimeMsg()
    {
    	// Starting from 15, ticks show 14 down to 1 beside the label and 0 shows the bare label.
    	// The next tick reaches -1 and closes the box, about 16 seconds after it was shown.
    	tm_dsct--;
    	if(tm_dsct<0)
    		doSel_Ok();
    	else 
    		setButtonTxt();
    }
    // 启动倒计时定时器
    public void crt_TmDsctMng()
    {
     	// Any running timer is cancelled first, so repeated shows keep only one timer in the
     	// future field.
     	if(future!=null)//关闭定时器
		{
	    	future.cancel(true);
	    	future=null;
		}
     	// With the countdown off, no timer starts and the button text is left unchanged.
     	if(show_dwct==true){
     		tm_dsct=15; 
     		RmGmTimer t= new RmGmTimer();
     		// The first tick comes after one second, then one tick follows each second.
     		future = ThreadUtil.scheduleAtFixedRate(t,1,1, TimeUnit.SECONDS);   
     		setButtonTxt();
     	}
    }
    
    
    // 在创建它的线程中处理倒计时消息
	private static class TmMngHandler  extends Handler 
	{
		private FmGmMsgDlg fmobj; 
		 public  TmMngHandler(FmGmMsgDlg fm)
		 {
			 fmobj=fm;
		 }
		 @Override
		 public void handleMessage(Message msg) 
	    {
	        super.handleMessage(msg);
	        fmobj.do_TimeMsg();  
	    }
	}
    // 倒计时定时任务，每次触发向 handler 发送消息
    private class RmGmTimer implements Runnable
	{   
    	/**
    	 * The handler is created together with the timer object, on the thread that calls
    	 * crt_TmDsctMng, so do_TimeMsg runs on that thread's looper rather than on the scheduler
    	 * thread.
    	 */
    	private TmMngHandler  handler=new TmMngHandler(FmGmMsgDlg.this);  
        public RmGmTimer(){}
        @Override
        public void run()
        {
            final  Message msg = new Message();
            handler.sendMessage(msg);
        }
    }
   
}
