/*
 * Applies a change to the items the user owns by passing the list to updateOwnedDaojues. If the
 * main activity exists and the popup is a SaleActivity, it then posts updateOwned to the
 * application handler. The full-list command instead replaces the list with setOwnedDaojues and
 * calls initOwned.
 */
package com.veldaren.android.command;

import android.app.Activity;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.message.sale.DaojuCard;
import com.veldaren.android.sale.SaleActivity;

import java.util.List;

import org.ralreren.common.annotation.ANNCommand;

/**
 * 道具持有变更的Command。
 */
public class DaojuOwnedChangeCommand implements Command
{
	@Override
	@ANNCommand({List.class,DaojuCard.class})
	public void execute(Object message) 
	{
		final List<DaojuCard> res = (List<DaojuCard>)message;
		BasicApplication.getInstance().updateOwnedDaojues(res);
		BasicActivity act = BasicApplication.getInstance().getMainActivity();
		if(act != null)
		{
			Activity pop = BasicApplication.getInstance().getPopActivity();
			if(pop != null && pop instanceof SaleActivity)
			{
				final SaleActivity saleAct = (SaleActivity)pop;
				// Posted through the handler; saleAct is captured when execute runs, so a window
				// opened later is not refreshed.
				BasicApplication.getInstance().getHandler().post(new Runnable(){

					@Override
					public void run() 
					{
						saleAct.updateOwned();
					}});
			}
		}
	}

}
