/*
 * Replaces the application's stored item summaries with the server's list. Then, if the main
 * activity exists and the popup is a SaleActivity, it posts initSales to the application handler.
 * The summaries are stored whether or not a sale window is showing.
 */
package com.veldaren.android.command;

import android.app.Activity;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.message.sale.DaojuSummary;
import com.veldaren.android.sale.SaleActivity;

import java.util.List;

import org.ralreren.common.annotation.ANNCommand;

/**
 * 道具所有信息的Command。
 */
public class DaojuInfoCommand implements Command
{
	@Override
	@ANNCommand({List.class,DaojuSummary.class})
	public void execute(Object message) 
	{
		final List<DaojuSummary> res = (List<DaojuSummary>)message;
		BasicApplication.getInstance().setDaojuSummaries(res);
		BasicActivity act = BasicApplication.getInstance().getMainActivity();
		if(act != null)
		{
			Activity pop = BasicApplication.getInstance().getPopActivity();
			if(pop != null && pop instanceof SaleActivity)
			{
				final SaleActivity saleAct = (SaleActivity)pop;
				// Posted through the handler rather than called directly; saleAct is captured now,
				// so the window on top at this moment is the one that runs initSales.
				BasicApplication.getInstance().getHandler().post(new Runnable(){

					@Override
					public void run() 
					{
						saleAct.initSales();
					}});
			}
		}
	}

}
