/*
 * Shows a store screen with three pages: gold packs, items for sale, and items the user owns. A
 * ViewFlipper holds the pages and three bottom tabs switch between them. onResume fills the
 * balance labels and builds the grids from lists kept by BasicApplication. It builds the sale
 * grids only when a pay id is set, and the owned grid only when owned items are initialized, each
 * once per opening. Tapping a gold pack or a sale item sends an order request through the main
 * activity, while tapping an owned item in bet mode returns its id to the caller. The close flag
 * ties the lifecycle together by marking whether the next pause is a real exit that clears state
 * or a temporary cover that only pauses the background media.
 */
package com.veldaren.android.sale;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.data.LocalUser;
import com.veldaren.android.def.ChessType;
import com.veldaren.android.def.ServerConfig;
import com.veldaren.android.def.util.TransformUtil;
import com.veldaren.android.message.Message;
import com.veldaren.android.message.sale.DaojuCard;
import com.veldaren.android.message.sale.DaojuInfo;
import com.veldaren.android.message.sale.DaojuOrderRequest;

import java.util.ArrayList;
import java.util.List;

public class SaleActivity extends Activity {
	/**
	 * Page values are passed straight to setDisplayedChild, so they must match the child order of
	 * the flipper in the sale layout.
	 */
	private static final int PAGE_GOLD = 0;
	private static final int PAGE_DAOJU = 1;
	private static final int PAGE_DAOJU_OWNED = 2;
	
	/**
	 * True means the screen is opening fresh or leaving. onResume runs the full setup only while
	 * it is true and then clears it, and onPause resets the grid flags only while it is true. It
	 * starts true so that the first onResume sets the screen up.
	 */
	private boolean close = true;
	/**
	 * Guards initSales so the sale grids are built once per opening; a closing onPause resets it
	 * so the next opening rebuilds them.
	 */
	private boolean initialized = false;
	/**
	 * Same once-per-opening guard for initOwned and the owned grid.
	 */
	private boolean ownedInitialized = false;
	
	private ViewFlipper flipper;

	/**
	 * Read from the launching intent's "forBet" extra in onResume. When true, the lists keep only
	 * ids from 1000 to 1999, the screen opens on the owned page, and tapping an owned item returns
	 * it as the result. The adapter constructors read it, so it must be set before they run.
	 */
	private boolean forBet = false;

	/**
	 * Flips to page num and restyles all three tabs so only the matching one uses the hot
	 * background and text colour. A value other than the three page constants flips the view but
	 * leaves the tab styling as it was.
	 */
	private void setPage(int num) {
		flipper.setDisplayedChild(num);

		Button goldBtn = (Button) findViewById(R.id.sale_btn_gold);
		Button daojuBtn = (Button) findViewById(R.id.sale_btn_card);
		Button ownBtn = (Button) findViewById(R.id.sale_btn_info);

		if (num == PAGE_GOLD) {
			goldBtn.setBackgroundResource(R.drawable.bottom_tab_hot);
			ColorStateList csl = getResources().getColorStateList(
					R.color.bottom_tab_col_hot);
			goldBtn.setTextColor(csl);

			daojuBtn.setBackgroundResource(R.drawable.bottom_tab_nm);
			csl = getResources().getColorStateList(R.color.bottom_tab_col_nm);
			daojuBtn.setTextColor(csl);

			ownBtn.setBackgroundResource(R.drawable.bottom_tab_nm);
			csl = getResources().getColorStateList(R.color.bottom_tab_col_nm);
			ownBtn.setTextColor(csl);
		} else if (num == PAGE_DAOJU) {
			goldBtn.setBackgroundResource(R.drawable.bottom_tab_nm);
			ColorStateList csl = getResources().getColorStateList(
					R.color.bottom_tab_col_nm);
			goldBtn.setTextColor(csl);

			daojuBtn.setBackgroundResource(R.drawable.bottom_tab_hot);
			csl = getResources().getColorStateList(R.color.bottom_tab_col_hot);
			daojuBtn.setTextColor(csl);

			ownBtn.setBackgroundResource(R.drawable.bottom_tab_nm);
			csl = getResources().getColorStateList(R.color.bottom_tab_col_nm);
			ownBtn.setTextColor(csl);
		} else if (num == PAGE_DAOJU_OWNED) {
			goldBtn.setBackgroundResource(R.drawable.bottom_tab_nm);
			ColorStateList csl = getResources().getColorStateList(
					R.color.bottom_tab_col_nm);
			goldBtn.setTextColor(csl);

			daojuBtn.setBackgroundResource(R.drawable.bottom_tab_nm);
			csl = getResources().getColorStateList(R.color.bottom_tab_col_nm);
			daojuBtn.setTextColor(csl);

			ownBtn.setBackgroundResource(R.drawable.bottom_tab_hot);
			csl = getResources().getColorStateList(R.color.bottom_tab_col_hot);
			ownBtn.setTextColor(csl);
		}
	}
	

	/**
	 * Sizes the header and tabs from the screen size in pixels. For a 720x1280 screen, h/16 = 80,
	 * so the top bar is 89 high. w/7 = 102, so each currency label is 306 wide and the close
	 * button takes the remaining 720 - 612 = 108, which absorbs the rounding of w/7.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sale);

		flipper = (ViewFlipper) findViewById(R.id.sale_grid_items);
		
		int h = BasicActivity.getScreenHeight();
		int unit = h/16;
		
		LinearLayout tops = (LinearLayout) findViewById(R.id.sale_tops);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tops.getLayoutParams();
		lp.height = unit + 9;
		

		int w = BasicActivity.getScreenWidth();
		unit = w/7;
		ImageButton btnClose = (ImageButton) findViewById(R.id.sale_btn_close);
		lp = (LinearLayout.LayoutParams) btnClose.getLayoutParams();
		lp.height = h/16;
		lp.width = w - unit*6;
		
		TextView labelGold = (TextView) findViewById(R.id.sale_label_gold);
		lp = (LinearLayout.LayoutParams) labelGold.getLayoutParams();
		lp.height = h/16;
		lp.width = unit*3;
		
		TextView labelCopper = (TextView) findViewById(R.id.sale_label_copper);
		lp = (LinearLayout.LayoutParams) labelCopper.getLayoutParams();
		lp.height = h/16;
		lp.width = unit*3;
		
		unit = w/3;
		Button btnGold = (Button) findViewById(R.id.sale_btn_gold);
		lp = (LinearLayout.LayoutParams) btnGold.getLayoutParams();
		// h/16 is an integer division done before scaling, so 80 * 1.618 = 129.44 truncates to
		// 129. Each tab is a third of the width, 240 on a 720-wide screen.
		lp.height = (int) (h/16 *1.618);
		lp.width = unit;
		
		Button btnCard = (Button) findViewById(R.id.sale_btn_card);
		lp = (LinearLayout.LayoutParams) btnCard.getLayoutParams();
		lp.height = (int) (h/16 *1.618);
		lp.width = unit;
		
		Button btnInfo = (Button) findViewById(R.id.sale_btn_info);
		lp = (LinearLayout.LayoutParams) btnInfo.getLayoutParams();
		lp.height = (int) (h/16 *1.618);
		lp.width = unit;
	}

	/**
	 * If the application is not initialized, it sets close and finishes, so the following onPause
	 * treats this as an exit. Otherwise it tells the main activity a dialog is on, then either
	 * runs the first-time setup or, when returning to a screen already set up, restarts the
	 * background media.
	 */
	protected void onResume() {
		super.onResume();
		if(!BasicApplication.getInstance().isInitialized()) {			
			close = true;
			finish();
			return;
		}
		BasicActivity act = BasicApplication.getInstance().getMainActivity();
		if(act != null){
		  act.setDialogOn(true);
		}
		if (close) {
			close = false;
			// forBet must be read before initSales and initOwned because their adapter
			// constructors filter on it.
			forBet = getIntent().getBooleanExtra("forBet", false);

			// initialize currency
			initCurrency();
			// Registers this screen as the application's pop activity; a closing onPause sets it
			// back to null.
			BasicApplication.getInstance().setPopActivity(this);
			// The sale grids are skipped while the pay id is not positive. initSales is public and
			// guarded, so a later call builds them without duplicating work.
			if (BasicApplication.getInstance().getPayId() > 0) {
				initSales();
			}
			// The owned grid is built only when the application reports owned items as loaded;
			// until then its GridView has no adapter.
			if (BasicApplication.getInstance().isDaojuOwnedInitialized()) {
				initOwned();
			}

			// Bet mode opens on the owned items; otherwise the items-for-sale page is shown first,
			// not the gold page.
			setPage(forBet ? PAGE_DAOJU_OWNED : PAGE_DAOJU);
		} else {
			// close is false here, meaning the screen was already set up and was only covered, so
			// only the background media paused in onPause is restarted.
			if(act != null){
				act.startBackgroundMedia(false);
			}
		}
	}

	/**
	 * On a real exit, with close true, it drops both init flags and unregisters itself as the pop
	 * activity so the next opening rebuilds the grids. Otherwise it only pauses the background
	 * media. Neither happens when the main activity is null.
	 */
	protected void onPause() {
		BasicActivity act = BasicApplication.getInstance().getMainActivity();
		if (act != null) {
			if (close) {
				ownedInitialized = false;
				this.initialized = false;
				BasicApplication.getInstance().setPopActivity(null);
			} else {
				act.pauseBackgroundMedia();
			}
		}
		super.onPause();
	}

	/**
	 * Shows the "pay_result" string from any returned intent as an alert. The request and result
	 * codes are ignored, and a result without data shows nothing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(data != null) {
			String msg = data.getExtras().getString("pay_result");
			BasicApplication.getInstance().alert(msg);
		}
	}

	/**
	 * Marks a back press as an exit so the onPause that follows the default back handling clears
	 * state instead of only pausing media.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			close = true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Dispatches clicks by view id: the close button exits with the close flag set, and the three
	 * tab buttons switch pages.
	 */
	public void onClick(View v) {
		if (v.getId() == R.id.sale_btn_close) {
			close = true;
			finish();
		} else if (v.getId() == R.id.sale_btn_gold) {
			setPage(PAGE_GOLD);
		} else if (v.getId() == R.id.sale_btn_card) {
			setPage(PAGE_DAOJU);
		} else if (v.getId() == R.id.sale_btn_info) {
			setPage(PAGE_DAOJU_OWNED);
		}
	}


	/**
	 * Builds the gold and sale-item grids once per opening. The gold adapter keeps a reference to
	 * the application's list, while the item adapter works on a filtered copy taken at this
	 * moment.
	 */
	public void initSales() {
		if (!this.initialized) {
			this.initialized = true;
			// ASSEMBLE GOLD ADAPTER
			List<DaojuInfo> goldinfos = BasicApplication.getInstance().getGoldInfos();
			GoldGridAdapter goldadapter = new GoldGridAdapter(goldinfos);
			GridView gv = (GridView) findViewById(R.id.sale_grid_gold);
			gv.setAdapter(goldadapter);
			gv.setOnItemClickListener(new GoldItemClickListener());

			// ASSEMBLE DAOJU ADAPTER
			List<DaojuInfo> daojuinfos = BasicApplication.getInstance().getDaojuInfos();
			DaojuGridAdapter daojuadapter = new DaojuGridAdapter(daojuinfos);
			gv = (GridView) findViewById(R.id.sale_grid_card);
			gv.setAdapter(daojuadapter);
			gv.setOnItemClickListener(new DaojuItemClickListener());

		}
	}
	
	/**
	 * Builds the owned grid once per opening from the application's owned items, which
	 * OwnedGridAdapter's constructor filters.
	 */
	public void initOwned() {
		if (!this.ownedInitialized) {
			this.ownedInitialized = true;
			// ASSEMBLE OWNED ADAPTER
			List<DaojuCard> ownedList = BasicApplication.getInstance().getOwnedDaojues();
			OwnedGridAdapter ownedadapter = new OwnedGridAdapter(ownedList);
			GridView gv = (GridView) findViewById(R.id.sale_grid_card_owned);
			gv.setAdapter(ownedadapter);
			gv.setOnItemClickListener(new OwnedItemClickListener());
		}
	}
	
	/**
	 * Refreshes the owned grid with the same filter rules as OwnedGridAdapter's constructor and
	 * redraws it. It needs initOwned to have run first, because before that the GridView has no
	 * adapter to update.
	 */
	public void updateOwned() {
		List<DaojuCard> daojucards = BasicApplication.getInstance().getOwnedDaojues();
		List<DaojuCard> ownedList = new ArrayList<DaojuCard>();
		// for daoju cards that are not supported
		for (DaojuCard card : daojucards) {
			int daojuId = card.getId();
			// The four checks drop ids 3003-3006 and 3010-3013 unless the configured chess type is
			// go. With type go, all eight ids pass on to the later checks.
			if ((daojuId == 3003 || daojuId == 3010) && ServerConfig.CHESS_TYPE != ChessType.go) {
				continue;
			}
			
			if ((daojuId == 3004 || daojuId == 3011) && ServerConfig.CHESS_TYPE != ChessType.go) {
				continue;
			}
			
			if ((daojuId == 3005 || daojuId == 3012) && ServerConfig.CHESS_TYPE != ChessType.go) {
				continue;
			}
			
			if ((daojuId == 3006 || daojuId == 3013) && ServerConfig.CHESS_TYPE != ChessType.go) {
				continue;
			}

			// 3001 and 3002 are dropped in every chess type and mode.
			if (daojuId == 3001 || daojuId == 3002) {
				continue;
			}

			// In bet mode only ids 1000-1999 survive; for example, 2001 and 999 are dropped while
			// 1005 is kept.
			if (forBet && (daojuId >= 2000 || daojuId < 1000)) {
				continue;
			}

			ownedList.add(card);
		}
		
		// Replaces the adapter's list instead of building a new adapter, then notifies so the
		// GridView rebinds its rows.
		GridView gv = (GridView) findViewById(R.id.sale_grid_card_owned);
		OwnedGridAdapter ownedadapter = (OwnedGridAdapter) gv.getAdapter();
		ownedadapter.setOwnedList(ownedList);
		ownedadapter.notifyDataSetChanged();
	}

	
	/**
	 * Fills the two header labels from the current user's gold and copper balances, formatted by
	 * BasicAppUtil. onResume calls it once per opening, and the labels change only when it runs
	 * again.
	 */
	public void initCurrency() {
		LocalUser user = BasicApplication.getInstance().getUser();
		long gold = user.getGold();
		long copper = user.getCopper();
		
		String sGold = BasicAppUtil.getCurrencyText(gold);
		String sCopper = BasicAppUtil.getCurrencyText(copper);
		
		TextView tv_gold = (TextView) findViewById(R.id.sale_label_gold);
		tv_gold.setText(sGold);
		TextView tv_copper = (TextView) findViewById(R.id.sale_label_copper);
		tv_copper.setText(sCopper);
	}
	
	/**
	 * Orders the tapped gold pack. It builds a DaojuOrderRequest with the application's pay id and
	 * the item id and sends it as message 3306 through the main activity. Nothing is sent if the
	 * main activity is null.
	 */
	private class GoldItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			BasicActivity act = BasicApplication.getInstance().getMainActivity();
			if (act != null) {
				// retrieve from GridView
				GridView gv = (GridView) findViewById(R.id.sale_grid_gold);
				// Reads the item from the gold grid's adapter at the tapped position, which
				// indexes the same list the adapter displays.
				DaojuInfo daoju = (DaojuInfo) (gv.getAdapter().getItem(position));
				int payId = BasicApplication.getInstance().getPayId();
				DaojuOrderRequest req = new DaojuOrderRequest();
				req.setPayId(payId);
				req.setDaojuId(daoju.getId());
				Message msg = TransformUtil.createMessage(3306, 0, req);
				act.sendMessage(msg);
			}
		}
	}
	
	/**
	 * Same order flow as the gold listener, but the item comes from the sale-item grid, so the
	 * position indexes the adapter's filtered copy rather than the application's full list.
	 */
	private class DaojuItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			BasicActivity act = BasicApplication.getInstance().getMainActivity();
			if (act != null) {
				// retrieve from GridView
				GridView gv = (GridView) findViewById(R.id.sale_grid_card);
				DaojuInfo daoju = (DaojuInfo) (gv.getAdapter().getItem(position));
				int payId = BasicApplication.getInstance().getPayId();
				DaojuOrderRequest req = new DaojuOrderRequest();
				req.setPayId(payId);
				req.setDaojuId(daoju.getId());
				Message msg = TransformUtil.createMessage(3306, 0, req);
				act.sendMessage(msg);
			}
		}
	}
	
	/**
	 * Acts only in bet mode. The tapped owned item's id goes back to the caller as RESULT_OK with
	 * a "daojuId" extra, and the screen closes. Outside bet mode, taps do nothing.
	 */
	private class OwnedItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if (forBet) {
				GridView gv = (GridView) findViewById(R.id.sale_grid_card_owned);
				DaojuCard daoju = (DaojuCard) (gv.getAdapter().getItem(position));

				Intent intent = new Intent();
				intent.putExtra("daojuId", daoju.getId());
				setResult(Activity.RESULT_OK, intent);
				// close is set before finish so onPause clears the grid state as it does for any
				// exit.
				close = true;
				finish();
			}
		}
	}

	/**
	 * Shows gold packs straight from the given list without copying or filtering, so its row count
	 * follows that list's size.
	 */
	private class GoldGridAdapter extends BaseAdapter {

		private List<DaojuInfo> goldInfos;

		public GoldGridAdapter(List<DaojuInfo> goldInfos) {
			this.goldInfos = goldInfos;
		}

		public int getCount() {
			return goldInfos.size();
		}

		public Object getItem(int position) {
			return goldInfos.get(position);
		}

		public long getItemId(int position) {
			return position;
		}
		
		/**
		 * Reuses the row view when the grid hands one back, or else inflates the gold row layout.
		 * Ids 201-205 get their own label and icon, and any other id leaves the left text as the
		 * row already had it. The right text is always the real price, formatted through
		 * sale_price_yuan.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			LinearLayout textLinear;
			if (convertView != null) {
				textLinear = (LinearLayout) convertView;
			} else {
	            LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				textLinear = (LinearLayout) inflater.inflate(R.layout.grid_gold_text,null);
			}

			TextView leftText = (TextView) textLinear.findViewById(R.id.sale_grid_gold_count);
			TextView rightText = (TextView) textLinear.findViewById(R.id.sale_grid_gold_price);

			DaojuInfo daojuInfo = goldInfos.get(position);
			switch (daojuInfo.getId()) {
			case 201: {
				leftText.setText(R.string.sale_gold_201);
				leftText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_gold_201, 0, 0, 0);
			} break;
			case 202: {
				leftText.setText(R.string.sale_gold_202);
				leftText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_gold_202, 0, 0, 0);
			} break;
			case 203: {
				leftText.setText(R.string.sale_gold_203);
				leftText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_gold_203, 0, 0, 0);
			} break;
			case 204: {
				leftText.setText(R.string.sale_gold_204);
				leftText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_gold_204, 0, 0, 0);
			} break;
			case 205: {
				leftText.setText(R.string.sale_gold_205);
				leftText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_gold_205, 0, 0, 0);
			} break;
			default:
				break;
			}
			String sPrice = SaleActivity.this.getResources().getString(R.string.sale_price_yuan, daojuInfo.getRealPrice()) ;
			rightText.setText(sPrice);
			return textLinear;
		}
	}

	/**
	 * Shows items for sale from a filtered copy made once in the constructor. Each row has a name,
	 * icon, description, price and attachment line.
	 */
	private class DaojuGridAdapter extends BaseAdapter {
		private List<DaojuInfo> daojuInfos;

		public DaojuGridAdapter(List<DaojuInfo> daojuInfos) {
			this.daojuInfos = new ArrayList<DaojuInfo>();
			// The chess type test compares against CHESS_TYPE.ordinal(), so it depends on the
			// declaration order of that enum.
			for (DaojuInfo daojuInfo : daojuInfos) {
				// add daoju which is for every type or it is for this game type
				if (daojuInfo.getChessType() < 0 
						|| daojuInfo.getChessType() == ServerConfig.CHESS_TYPE.ordinal()) {
					
					int daojuId = daojuInfo.getId();
					if (daojuId == 3001 || daojuId == 3002) {
						continue;
					}

					// Same bet-mode range as the owned list: ids outside 1000-1999 are dropped.
					if (forBet && (daojuId >= 2000 || daojuId < 1000)) {
						continue;
					}

					// Items priced at zero both ways are dropped, and one positive price is enough
					// to stay. For example, a real price of "0" with a gold price of 50 stays,
					// while "0.00" with 0 is dropped. The real price must be a string parseFloat
					// accepts, or the constructor throws NumberFormatException.
					if (Float.parseFloat(daojuInfo.getRealPrice()) <= 0.0f
							&& daojuInfo.getGoldPrice() <= 0) {
						continue;
					}

					this.daojuInfos.add(daojuInfo);
				}
			}
		}

		public int getCount() {
			return daojuInfos.size();
		}

		public Object getItem(int position) {
			return daojuInfos.get(position);
		}

		public long getItemId(int position) {
			return position;
		}
		
		/**
		 * Reuses or inflates the item row, then sets the icon, name and description by id. Ids
		 * without a case keep whatever the row view already showed.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			LinearLayout textLinear;
			if (convertView != null) {
				textLinear = (LinearLayout) convertView;
			} else {
	            LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				textLinear = (LinearLayout) inflater.inflate(R.layout.grid_daoju_text, null);
			}

			TextView nameText = (TextView) textLinear.findViewById(R.id.sale_grid_daoju_name);
			TextView priceText = (TextView) textLinear.findViewById(R.id.sale_grid_daoju_price);
			TextView descText = (TextView) textLinear.findViewById(R.id.sale_grid_daoju_desc);
			TextView attachText = (TextView) textLinear.findViewById(R.id.sale_grid_daoju_attach);

			DaojuInfo daojuInfo = daojuInfos.get(position);

			switch (daojuInfo.getId()) {
			case 1001: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_1001, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_1001);
				descText.setText(R.string.sale_daoju_desc_1001);
			} break;
			case 1002: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_1002, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_1002);
				descText.setText(R.string.sale_daoju_desc_1002);
				} break;
			case 1003: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_1003, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_1003);
				descText.setText(R.string.sale_daoju_desc_1003);
			} break;
			case 1004: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_1004, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_1004);
				descText.setText(R.string.sale_daoju_desc_1004);
			} break;
			case 1005: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_1005, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_1005);
				descText.setText(R.string.sale_daoju_desc_1005);
			} break;
			case 1006: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_1006, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_1006);
				descText.setText(R.string.sale_daoju_desc_1006);
			} break;
			case 1007: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_1007, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_1007);
				descText.setText(R.string.sale_daoju_desc_1007);
			} break;
			case 1008: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_1008, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_1008);
				descText.setText(R.string.sale_daoju_desc_1008);
			} break;
			case 1009: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_1009, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_1009);
				descText.setText(R.string.sale_daoju_desc_1009);
			} break;
			case 1010: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_1010, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_1010);
				descText.setText(R.string.sale_daoju_desc_1010);
			} break;
			case 1011: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_1011, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_1011);
				descText.setText(R.string.sale_daoju_desc_1011);
			} break;
			case 2001: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_2001, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_2001);
				descText.setText(R.string.sale_daoju_desc_2001);
			} break;
			case 2002: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_2002, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_2002);
				descText.setText(R.string.sale_daoju_desc_2002);
			} break;
			case 2003: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_2003, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_2003);
				descText.setText(R.string.sale_daoju_desc_2003);
			} break;
			case 2004: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_2004, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_2004);
				descText.setText(R.string.sale_daoju_desc_2004);
			} break;
			case 2005: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_2005, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_2005);
				descText.setText(R.string.sale_daoju_desc_2005);
			} break;
			case 2006: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_2006, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_2006);
				descText.setText(R.string.sale_daoju_desc_2006);
			} break;
			case 2007: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_2007, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_2007);
				descText.setText(R.string.sale_daoju_desc_2007);
			} break;
			case 2008: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_2008, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_2008);
				descText.setText(R.string.sale_daoju_desc_2008);
			} break;
			case 3001: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_3001, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_3001);
				descText.setText(R.string.sale_daoju_desc_3001);
			} break;
			case 3002: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_3002, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_3002);
				descText.setText(R.string.sale_daoju_desc_3002);
			} break;
			case 3003: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_3003, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_3003);
				descText.setText(R.string.sale_daoju_desc_3003);
			} break;
			case 3004: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_3004, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_3004);
				descText.setText(R.string.sale_daoju_desc_3004);
			} break;
			case 3005: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_3005, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_3005);
				descText.setText(R.string.sale_daoju_desc_3005);
			} break;
			case 3006: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_3006, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_3006);
				descText.setText(R.string.sale_daoju_desc_3006);
			} break;
			case 3010: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_3010, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_3010);
				descText.setText(R.string.sale_daoju_desc_3010);
			} break;
			case 3011: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_3011, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_3011);
				descText.setText(R.string.sale_daoju_desc_3011);
			} break;
			case 3012: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_3012, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_3012);
				descText.setText(R.string.sale_daoju_desc_3012);
			} break;
			case 3013: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_3013, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_3013);
				descText.setText(R.string.sale_daoju_desc_3013);
			} break;
			default:
					break;
			}

			// Only the real price is shown; the gold price is used by the constructor's filter,
			// not here.
			String sPrice = SaleActivity.this.getResources().getString(R.string.sale_price_yuan,
					daojuInfo.getRealPrice());
			priceText.setText(sPrice);

			// The attachment line is rebuilt on every bind, so a recycled row never keeps an
			// earlier item's attachments.
			setAttach(attachText, daojuInfo.getGoldAttach());
			
			return textLinear;
		}
		
		
	}
	
	/**
	 * Shows owned items with a name, icon and count per row, and its list can be swapped through
	 * setOwnedList.
	 */
	private class OwnedGridAdapter extends BaseAdapter {
		
		private List<DaojuCard> ownedList;

		/**
		 * Copies only the cards that pass the same rules as updateOwned, reading forBet and the
		 * chess type at construction.
		 */
		public OwnedGridAdapter(List<DaojuCard> daojucards) {
			ownedList = new ArrayList<DaojuCard>();
			// for daoju cards that are not supported
			for (DaojuCard card : daojucards) {
				int daojuId = card.getId();
				if ((daojuId == 3003 || daojuId == 3010) && ServerConfig.CHESS_TYPE != ChessType.go) {
					continue;
				}
				
				if ((daojuId == 3004 || daojuId == 3011) && ServerConfig.CHESS_TYPE != ChessType.go) {
					continue;
				}
				
				if ((daojuId == 3005 || daojuId == 3012) && ServerConfig.CHESS_TYPE != ChessType.go) {
					continue;
				}
				
				if ((daojuId == 3006 || daojuId == 3013) && ServerConfig.CHESS_TYPE != ChessType.go) {
					continue;
				}

				if (daojuId == 3001 || daojuId == 3002) {
					continue;
				}

				if (forBet && (daojuId >= 2000 || daojuId < 1000)) {
					continue;
				}

				ownedList.add(card);
			}
		}

		/**
		 * Swaps in the given list directly. The caller must call notifyDataSetChanged afterwards,
		 * as updateOwned does.
		 */
		public void setOwnedList(List<DaojuCard> ownedList) {
			this.ownedList = ownedList;
		}

		public int getCount() {
			return ownedList.size();
		}

		public Object getItem(int position) {
			return ownedList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}
		
		/**
		 * Uses the same row reuse as the other adapters. The name and icon are set only for known
		 * ids, while the count is always written.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			LinearLayout textLinear;
			if (convertView != null) {
				textLinear = (LinearLayout) convertView;
			} else {
	            LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				textLinear = (LinearLayout) inflater.inflate(R.layout.grid_owned_text, null);
			}

			TextView nameText = (TextView) textLinear.findViewById(R.id.sale_grid_daoju_name);
			TextView countText = (TextView) textLinear.findViewById(R.id.sale_grid_daoju_count);

			DaojuCard daojuCard = ownedList.get(position);

			switch (daojuCard.getId()) {
			case 1001: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_1001, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_1001);
			} break;
			case 1002: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_1002, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_1002);
				} break;
			case 1003: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_1003, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_1003);
			} break;
			case 1004: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_1004, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_1004);
			} break;
			case 1005: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_1005, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_1005);
			} break;
			case 1006: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_1006, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_1006);
			} break;
			case 1007: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_1007, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_1007);
			} break;
			case 1008: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_1008, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_1008);
			} break;
			case 1009: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_1009, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_1009);
			} break;
			case 1010: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_1010, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_1010);
			} break;
			case 1011: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_1011, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_1011);
			} break;
			case 2001: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_2001, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_2001);
			} break;
			case 2002: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_2002, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_2002);
			} break;
			case 2003: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_2003, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_2003);
			} break;
			case 2004: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_2004, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_2004);
			} break;
			case 2005: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_2005, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_2005);
			} break;
			case 2006: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_2006, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_2006);
			} break;
			case 2007: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_2007, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_2007);
			} break;
			case 2008: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_2008, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_2008);
			} break;
			case 3001: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_3001, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_3001);
			} break;
			case 3002: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_3002, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_3002);
			} break;
			case 3003: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_3003, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_3003);
			} break;
			case 3004: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_3004, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_3004);
			} break;
			case 3005: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_3005, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_3005);
			} break;
			case 3006: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_3006, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_3006);
			} break;
			case 3010: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_3010, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_3010);
			} break;
			case 3011: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_3011, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_3011);
			} break;
			case 3012: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_3012, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_3012);
			} break;
			case 3013: {
				nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_daoju_3013, 0, 0, 0);
				nameText.setText(R.string.sale_daoju_3013);
			} break;
			default:
				break;
			}

			// The count is written as a plain decimal, so a card with 3 shows "3".
			String sCount = Integer.toString(daojuCard.getCount());
			countText.setText(sCount);

			return textLinear;
		}
	}
	
	/**
	 * Builds one line: the attach prefix, then each known attachment followed by a full-width
	 * comma. Id 3 is an amount of copper, and ids 1003-1010 show the item name plus " x count",
	 * for example name + " x 2，". Other ids add nothing. A null or empty list clears the text view.
	 */
	private void setAttach(TextView attachText, List<DaojuCard> attachList) {
		// The separator is the full-width "，", a single character, which is why the final
		// substring removes exactly one character.
		if (attachList != null && attachList.size() > 0) {
			StringBuffer attach = new StringBuffer();
			attach.append(SaleActivity.this.getResources().getString(R.string.sale_daoju_attach));

			// set attach text
			for (DaojuCard card : attachList) {
				// For example, a copper attachment of count 500 appends getCurrencyText(500), then
				// the copper label, then "，". The final trim removes that comma when it is the
				// last entry.
				switch (card.getId()) {
				case 3: {
					attach.append(BasicAppUtil.getCurrencyText(card.getCount()));
					attach.append(getResources().getString(R.string.sale_daoju_attach_copper)).append("，");
				} break;
				case 1003: {
					attach.append(getResources().getString(R.string.sale_daoju_1003));
					attach.append(" x ").append(card.getCount()).append("，");
				} break;
				case 1004: {
					attach.append(getResources().getString(R.string.sale_daoju_1004));
					attach.append(" x ").append(card.getCount()).append("，");
				} break;
				case 1005: {
					attach.append(getResources().getString(R.string.sale_daoju_1005));
					attach.append(" x ").append(card.getCount()).append("，");
				} break;
				case 1006: {
					attach.append(getResources().getString(R.string.sale_daoju_1006));
					attach.append(" x ").append(card.getCount()).append("，");
				} break;
				case 1007: {
					attach.append(getResources().getString(R.string.sale_daoju_1007));
					attach.append(" x ").append(card.getCount()).append("，");
				} break;
				case 1008: {
					attach.append(getResources().getString(R.string.sale_daoju_1008));
					attach.append(" x ").append(card.getCount()).append("，");
				} break;
				case 1009: {
					attach.append(getResources().getString(R.string.sale_daoju_1009));
					attach.append(" x ").append(card.getCount()).append("，");
				} break;
				case 1010: {
					attach.append(getResources().getString(R.string.sale_daoju_1010));
					attach.append(" x ").append(card.getCount()).append("，");
				} break;
				default:
					break;
				}
			}
			attachText.setText(attach.substring(0, attach.length() - 1));
		} else {
			attachText.setText("");
		}
	}
}
