package com.veldaren.android.command;

import android.app.Activity;

import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.data.LocalUser;
import com.veldaren.android.message.user.CurrencyInfo;
import com.veldaren.android.sale.SaleActivity;

import org.ralreren.common.annotation.ANNCommand;

/**
 * 用户货币信息的Command。
 */
public class CurrencyInfoCommand implements Command
{
	@Override
	@ANNCommand(CurrencyInfo.class)
	public void execute(Object message) 
	{
		final CurrencyInfo currencyInfo = (CurrencyInfo)message;
		// Parsing and user updates run here, in arrival order, so a bet update that follows reads
		// the new balance; the window refresh is posted back to the application handler.
		LocalUser user = BasicApplication.getInstance().getUser();
		// Nothing is updated when there is no user.
		if(user != null)
		{
			// Gold and copper parse as long, diamond as int; a non-numeric value throws
			// NumberFormatException and the fields after it stay unchanged.
			user.setGold(Long.parseLong(currencyInfo.getGold()));
			user.setCopper(Long.parseLong(currencyInfo.getCopper()));
			user.setDiamond(Integer.parseInt(currencyInfo.getDiamond()));
			Activity pop = BasicApplication.getInstance().getPopActivity();
			if(pop != null && pop instanceof SaleActivity)
			{
				final SaleActivity saleAct = (SaleActivity)pop;
				BasicApplication.getInstance().getHandler().post(new Runnable(){

					@Override
					public void run() 
					{
						saleAct.initCurrency();
					}});
			}
		}
	}

}
