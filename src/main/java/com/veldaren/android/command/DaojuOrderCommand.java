/*
 * Starts payment for an item order once the server returns its order id. Nothing is stored.
 * Payment starts only when a main activity exists and the popup is a SaleActivity; otherwise the
 * reply is dropped.
 */
package com.veldaren.android.command;

import android.app.Activity;

import com.ipaynow.plugin.api.IpaynowPlugin;
import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.message.sale.DaojuOrderResponse;
import com.veldaren.android.sale.SaleActivity;

import org.ralreren.common.annotation.ANNCommand;

/**
 * 道具订单回复的Command，收到订单号后发起支付。
 */
public class DaojuOrderCommand implements Command
{
	@Override
	@ANNCommand(DaojuOrderResponse.class)
	public void execute(Object message) 
	{
		final DaojuOrderResponse res = (DaojuOrderResponse)message;
		BasicActivity act = BasicApplication.getInstance().getMainActivity();
		if(act != null)
		{
			Activity pop = BasicApplication.getInstance().getPopActivity();
			if(pop != null && pop instanceof SaleActivity)
			{
				final SaleActivity saleAct = (SaleActivity)pop;
				// res and saleAct are final so the posted Runnable can pass the sale window and
				// the order id to IpaynowPlugin.pay when the handler runs it.
				BasicApplication.getInstance().getHandler().post(new Runnable(){

					@Override
					public void run() 
					{
						IpaynowPlugin.pay(saleAct, res.getOrderId());
					}});
			}
		}
	}

}
