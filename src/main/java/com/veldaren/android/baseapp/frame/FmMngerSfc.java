/*
 * Shows and hides a caller's view with a 600 ms fade-in and a 400 ms fade-out, and starts the view
 * invisible; every method checks for a null view first.
 */
package com.veldaren.android.baseapp.frame;

import android.view.View;
import android.view.animation.AlphaAnimation;

public class FmMngerSfc
{
	public View   p_view;
    // 渐显对象
    private AlphaAnimation amv_show = new AlphaAnimation(0, 1);
    private AlphaAnimation amv_hide = new AlphaAnimation(1, 0);
    public  FmMngerSfc(View fmvw) 
    {
        // 代表窗体
        p_view = fmvw;
        amv_show.setDuration(600L);
        amv_hide.setDuration(400L);
        if (p_view != null)
            p_view.setVisibility(View.INVISIBLE);
    }

    // 显示窗体
    public void do_ShowFrame()
    {
        // Animates only when the view is not already shown, so repeated calls do not restart the
        // fade.
        if ((p_view != null) && (p_view.isShown() == false))
        {
            p_view.setAnimation(amv_show);
            p_view.setVisibility(View.VISIBLE);
            amv_show.startNow();
        }
    }

    // 隐藏容器
    public void do_HideFrame()
    {
        if (p_view != null)
        {
            // A view that is not on screen is hidden directly, without a fade.
            if (p_view.isShown() == false){
               p_view.setVisibility(View.INVISIBLE);
            }
        	else
            {
                p_view.setAnimation(amv_hide);
                p_view.setVisibility(View.INVISIBLE);
                amv_hide.startNow();
            }
        }
    }
    
    /**
     * Switches visibility at once, with no animation.
     */
    public  void set_Visible(boolean ishow)
    {
    	if (p_view != null)
    	{
    		if(ishow==true)
    			p_view.setVisibility(View.VISIBLE);
    		else
    			p_view.setVisibility(View.INVISIBLE);
    	}
    }
    // 判断该窗体是否显示
    public boolean is_Showing()
    {
        if (p_view == null)
            return false;
        return p_view.isShown();
    }


}
