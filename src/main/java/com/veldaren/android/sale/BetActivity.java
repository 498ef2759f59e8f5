/*
 * Runs the betting screen for one game room, where the user stages coins and an optional item and
 * then backs one side. On a fresh open, onResume resets the local balance, stake and item, styles
 * the screen for the current chess type, and calls initBet. initBet reads the room's LocalBetInfo,
 * binds the grid adapter and fills the player labels and button states. Amount buttons move coins
 * from copper into curBet, and each move refreshes the labels and re-enables buttons through
 * initCurrencyButton. The public refreshBet reloads the same bet info later, and the close flag
 * links onResume, onPause, onKeyDown and onClick.
 */
package com.veldaren.android.sale;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.baseapp.BasicGameRmSfc;
import com.veldaren.android.baseapp.frame.BetRateView;
import com.veldaren.android.data.LocalBetInfo;
import com.veldaren.android.data.LocalUser;
import com.veldaren.android.def.Bet;
import com.veldaren.android.def.Color;
import com.veldaren.android.def.ServerConfig;
import com.veldaren.android.def.util.TransformUtil;
import com.veldaren.android.message.Message;
import com.veldaren.android.message.sale.SetBetRequest;

public class BetActivity extends Activity implements View.OnClickListener {
	
	/**
	 * Read from the "roomId" intent extra in initBet, defaulting to 0. It keys getBetInfo, the
	 * room lookup in initCurrencyButton and every SetBetRequest.
	 */
	private int roomId;
	/**
	 * Coins still available to stake. It is loaded from LocalUser on a reset and on
	 * refreshBet(true), and each stake click lowers it by the amount added to curBet.
	 */
	private long copper;
	/**
	 * Coins staged for the next bet, sent as a decimal string by setBet. The zero button gives
	 * them back to copper.
	 */
	private long curBet;
	/**
	 * Item id returned by the sale screen, with 0 for none. initDaoju has images only for 1001 to
	 * 1011 and shows the empty image for any other value.
	 */
	private int curDaoju;
	
	/**
	 * Starts true so the first onResume does a full reset. It is set false right after that reset,
	 * so a resume after returning from the sale screen keeps the staged coins and item. The close
	 * button and back key set it true again, which also makes onPause clear the pop activity.
	 */
	private boolean close = true;
	
	/**
	 * Section last shown. refreshBet compares it with the bet info to detect a new section, and
	 * onResume resets it to 0.
	 */
	private int sectionIndex;
	/**
	 * Status last shown, compared in refreshBet to detect status changes and tested against
	 * Bet.STATUS_GOING to decide whether betting is open.
	 */
	private int status;
	/**
	 * Side choice: -1 disables both side buttons, 0 means no side is fixed yet, and Color.ADVANCE
	 * or Color.BACK locks the bet to that side. See initCurrencyButton.
	 */
	private int selColor;
	
	/**
	 * Gates the item slot click in onClick. It is true only while betting is open and the current
	 * section's bet has no item attached yet.
	 */
	private boolean daojuAllowed = false;
	
	/**
	 * Builds the number one group of three digits at a time from the right, padding every group
	 * except the leftmost to three digits. Example for 1005000: group 0 gives "0", padded to
	 * ",000"; group 5 gives "5,000", padded to ",005,000"; group 1 gives "1,005,000", and the loop
	 * stops because value reaches 0.
	 */
	private static String formatCurrency(long value) {
		if (value != 0L) {
			StringBuffer sb = new StringBuffer();
			while (true) {
				long v = value % 1000;
				sb.insert(0, v);
				value /= 1000;
				if (value > 0) {
					if (v < 10) {
						sb.insert(0, "00");
					} else if (v < 100) {
						sb.insert(0, '0');
					}
					sb.insert(0, ",");
				} else {
					break;
				}
			}
			return sb.toString();
		}
		return "0";
	}
	
	/**
	 * Turns a level made only of digits into display text through BasicAppUtil for the current
	 * chess type, and returns any other string unchanged.
	 */
	private static String getLevel(String level) {
		boolean allDigit = true;
		for (int i = 0; i < level.length(); i++) {
			char ch = level.charAt(i);
			if (!Character.isDigit(ch)) {
				allDigit = false;
				break;
			}
		}
		if (allDigit) {
			level = BasicAppUtil.get_UserLevel_Show(
	    			ServerConfig.CHESS_TYPE.ordinal(), 
	    			Integer.parseInt(level));
		}
		return level;
	}

	/**
	 * Sizes the header rows from the screen. The height unit is screenHeight / 16, and the top bar
	 * gets 9 pixels extra.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.bet);   
        
        int screenHeight = BasicActivity.getScreenHeight();
        int height = screenHeight / 16;
        LinearLayout layout = (LinearLayout) findViewById(R.id.bet_tops);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
        layoutParams.height = height + 9;  
        
        int screenWidth = BasicActivity.getScreenWidth();
        // The label takes six sevenths of the width and the close button takes the rest, so
        // rounding is absorbed by the button. Example for 720: width is 102, the label is 612 and
        // the button is 108.
        int width = screenWidth / 7;
        ImageButton imgBtn = (ImageButton) findViewById(R.id.bet_btn_close);
        layoutParams = (LinearLayout.LayoutParams) imgBtn.getLayoutParams();
        layoutParams.height = height;   
        layoutParams.width = screenWidth - width * 6;
        
        TextView textView = (TextView) findViewById(R.id.bet_label_zw);
        layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.height = height;  
        layoutParams.width = width * 6;
        
        textView = (TextView) findViewById(R.id.bet_label_adv);
        layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.height = height;    
        
        textView = (TextView) findViewById(R.id.bet_label_back);
        layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.height = height;
        
    	BetRateView rateView = (BetRateView) findViewById(R.id.bet_rate_view);
        layoutParams = (LinearLayout.LayoutParams) rateView.getLayoutParams();
        layoutParams.height = height;   
        layoutParams.width = screenWidth; 
        
        // The item slot is the only view given a click listener here, and its clicks pass through
        // the daojuAllowed check in onClick.
        LinearLayout daojuLayout = 
        	(LinearLayout) findViewById(R.id.bet_layout_cur_daoju);
        daojuLayout.setOnClickListener(this);
	}
	
	/**
	 * Sets the versus image and the text and icon of both side buttons for
	 * ServerConfig.CHESS_TYPE. A type not listed leaves the layout's defaults in place. It runs
	 * only during the reset in onResume.
	 */
	private void initColor() {
        ImageView imageView = (ImageView) findViewById(R.id.bet_img_vs);
        Button advBtn = (Button) findViewById(R.id.bet_btn_adv);
        Button backBtn = (Button) findViewById(R.id.bet_btn_back);
        
        switch (ServerConfig.CHESS_TYPE) {
        case go:
        case gobang:
    		imageView.setImageResource(R.drawable.bg_vs_go);
    		advBtn.setText(R.string.sale_label_bet_go_adv);
    		backBtn.setText(R.string.sale_label_bet_go_back);
    		advBtn.setCompoundDrawablesWithIntrinsicBounds(
    				R.drawable.bg_go_adv, 0, 0, 0);
    		backBtn.setCompoundDrawablesWithIntrinsicBounds(
    				R.drawable.bg_go_back, 0, 0, 0);
    		break;
		case cchess:
    		imageView.setImageResource(R.drawable.bg_vs_cc);
    		advBtn.setText(R.string.sale_label_bet_cc_adv);
    		backBtn.setText(R.string.sale_label_bet_cc_back);
    		advBtn.setCompoundDrawablesWithIntrinsicBounds(
    				R.drawable.bg_cc_adv, 0, 0, 0);
    		backBtn.setCompoundDrawablesWithIntrinsicBounds(
    				R.drawable.bg_cc_back, 0, 0, 0);
    		break;
		case ichess:
    		imageView.setImageResource(R.drawable.bg_vs_ic);
    		advBtn.setText(R.string.sale_label_bet_ic_adv);
    		backBtn.setText(R.string.sale_label_bet_ic_back);
    		advBtn.setCompoundDrawablesWithIntrinsicBounds(
    				R.drawable.bg_ic_adv, 0, 0, 0);
    		backBtn.setCompoundDrawablesWithIntrinsicBounds(
    				R.drawable.bg_ic_back, 0, 0, 0);
    		break;
		case draughts:
    		imageView.setImageResource(R.drawable.bg_vs_pd);
    		advBtn.setText(R.string.sale_label_bet_pd_adv);
    		backBtn.setText(R.string.sale_label_bet_pd_back);
    		advBtn.setCompoundDrawablesWithIntrinsicBounds(
    				R.drawable.bg_pd_adv, 0, 0, 0);
    		backBtn.setCompoundDrawablesWithIntrinsicBounds(
    				R.drawable.bg_pd_back, 0, 0, 0);
    		break;
        }		
	}
	
	/**
	 * Shows a header row at position 0 and then one row per section, numbered 1 to
	 * betInfo.getSection(). Each call to getView inflates a new row and ignores convertView.
	 */
	private class BetGridAdapter extends BaseAdapter {
		
		private LocalBetInfo betInfo;
		
		public BetGridAdapter(LocalBetInfo betInfo) {
			this.betInfo = betInfo;
		}
		
		public void setBetInfo(LocalBetInfo betInfo) {
			this.betInfo = betInfo;
		}

		@Override
		public int getCount() {
			// With no bet info only the header row exists. Otherwise the count is section + 1,
			// e.g. 4 rows for section 3.
			return (betInfo == null) ? 1 : betInfo.getSection() + 1;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LinearLayout layout;
			if (position == 0) {
				LayoutInflater layoutInflater = 
					(LayoutInflater)getSystemService(
							Context.LAYOUT_INFLATER_SERVICE);
				// 标题栏
				layout = (LinearLayout) layoutInflater.inflate(
						R.layout.grid_bet_title, null);
			} else {
				LayoutInflater layoutInflater = 
					(LayoutInflater)getSystemService(
							Context.LAYOUT_INFLATER_SERVICE);
				// 每个项目
				layout = (LinearLayout) layoutInflater.inflate(
						R.layout.grid_bet_section, null);
			}
			
			TextView section = 
				(TextView) layout.findViewById(R.id.bet_grid_section_index);
			TextView count = 
				(TextView) layout.findViewById(R.id.bet_grid_count);
			
			int gridCount = getCount();
			// The header and the section rows use the same view ids, but the header holds
			// TextViews while section rows hold ImageViews for the side and item cells.
			if (position == 0) {
				TextView color = 
					(TextView) layout.findViewById(R.id.bet_grid_selection);
				TextView daoju = 
					(TextView) layout.findViewById(R.id.bet_grid_daoju);
				
				// 标题栏
				if (gridCount > 1) {
					section.setBackgroundResource(R.drawable.bg_text_grid_1);
					color.setBackgroundResource(R.drawable.bg_text_grid_1);
					count.setBackgroundResource(R.drawable.bg_text_grid_1);
					daoju.setBackgroundResource(R.drawable.bg_text_grid_2);
				} else {
					section.setBackgroundResource(R.drawable.bg_text_grid_3);
					color.setBackgroundResource(R.drawable.bg_text_grid_3);
					count.setBackgroundResource(R.drawable.bg_text_grid_3);
					daoju.setBackgroundResource(R.drawable.bg_text_grid_4);
				}	
				
				section.setText(R.string.sale_label_bet_grid_section);
				color.setText(R.string.sale_label_bet_grid_color);
				count.setText(R.string.sale_label_bet_grid_count);
				daoju.setText(R.string.sale_label_bet_grid_daoju);
				
				count.setGravity(Gravity.CENTER);
			} else {
				ImageView color = 
					(ImageView) layout.findViewById(R.id.bet_grid_selection);
				ImageView daoju = 
					(ImageView) layout.findViewById(R.id.bet_grid_daoju);
				
				// Every row except the last gets the inner-row backgrounds, and the last section
				// row gets the closing ones.
				if (position < gridCount - 1) {
					section.setBackgroundResource(R.drawable.bg_text_grid_1);
					color.setBackgroundResource(R.drawable.bg_text_grid_1);
					count.setBackgroundResource(R.drawable.bg_text_grid_1);
					daoju.setBackgroundResource(R.drawable.bg_text_grid_2);
				} else {
					section.setBackgroundResource(R.drawable.bg_text_grid_3);
					color.setBackgroundResource(R.drawable.bg_text_grid_3);
					count.setBackgroundResource(R.drawable.bg_text_grid_3);
					daoju.setBackgroundResource(R.drawable.bg_text_grid_4);
				}	
				
				section.setText(Integer.toString(position));
				count.setGravity(Gravity.RIGHT);
				
		        // betInfo cannot be null here: a position above 0 exists only when getCount used a
		        // non-null betInfo.
		        LocalBetInfo.BetItem betItem = betInfo.getBetItem(position);
		        if (betItem == null) {
					count.setText("0");
		        } else {
					count.setText(formatCurrency(betItem.getCopper()));
			        switch (ServerConfig.CHESS_TYPE) {
			        case go:
			        case gobang:
			        	color.setImageResource((betItem.getColor() == Color.ADVANCE) ? 
			        			R.drawable.bg_go_adv : R.drawable.bg_go_back);
			        	break;
			        case cchess:
			        	color.setImageResource((betItem.getColor() == Color.ADVANCE) ? 
			        			R.drawable.bg_cc_adv : R.drawable.bg_cc_back);
			        	break;
			        case ichess:
			        	color.setImageResource((betItem.getColor() == Color.ADVANCE) ? 
			        			R.drawable.bg_ic_adv : R.drawable.bg_ic_back);
			        	break;
			        case draughts:
			        	color.setImageResource((betItem.getColor() == Color.ADVANCE) ? 
			        			R.drawable.bg_pd_adv : R.drawable.bg_pd_back);
			        	break;
			        }
					
			        // Ids outside 1001 to 1011 leave the item cell without an image, unlike
			        // initDaoju, which shows an empty image.
			        switch (betItem.getDaojuId()) {
			        case 1001:
			        	daoju.setImageResource(R.drawable.bg_daoju_1001);
			        	break;
			        case 1002:
			        	daoju.setImageResource(R.drawable.bg_daoju_1002);
			        	break;
			        case 1003:
			        	daoju.setImageResource(R.drawable.bg_daoju_1003);
			        	break;
			        case 1004:
			        	daoju.setImageResource(R.drawable.bg_daoju_1004);
			        	break;
			        case 1005:
			        	daoju.setImageResource(R.drawable.bg_daoju_1005);
			        	break;
			        case 1006:
			        	daoju.setImageResource(R.drawable.bg_daoju_1006);
			        	break;
			        case 1007:
			        	daoju.setImageResource(R.drawable.bg_daoju_1007);
			        	break;
			        case 1008:
			        	daoju.setImageResource(R.drawable.bg_daoju_1008);
			        	break;
			        case 1009:
			        	daoju.setImageResource(R.drawable.bg_daoju_1009);
			        	break;
			        case 1010:
			        	daoju.setImageResource(R.drawable.bg_daoju_1010);
			        	break;
			        case 1011:
			        	daoju.setImageResource(R.drawable.bg_daoju_1011);
			        	break;
			        }				
		        }
			}
			return layout;
		}
		
	}
	
	/**
	 * Updates the screen from the room's current bet info, which must exist because it is read
	 * without a null check. It also relies on initBet having set the grid adapter. The
	 * status-change branch and the forSelf branch exclude each other, so a call that sees a new
	 * status skips the forSelf reload.
	 */
	public void refreshBet(boolean forSelf) {
        BasicApplication app = BasicApplication.getInstance();
		LocalBetInfo betInfo = app.getBetInfo(roomId);
		
    	// A new section clears the side choice to 0, so the next bet may pick either side again.
    	if (sectionIndex != betInfo.getSection()) {
    		// 项目变动
    		sectionIndex = betInfo.getSection();	
    		
			// 恢复颜色选择
			selColor = 0;
			
			// 刷新竞猜列表
			GridView gridView = (GridView) findViewById(R.id.bet_grid_info);
			BetGridAdapter adapter = (BetGridAdapter) gridView.getAdapter();
			adapter.notifyDataSetChanged();
    	}
    	
		if (status != betInfo.getStatus()) {
    		// 盘面状态变动
			status = betInfo.getStatus();
    		// Once betting stops, the side buttons are locked and every stake button is disabled
    		// by passing 0 as the available amount.
    		if (status != Bet.STATUS_GOING) {
        		// 清除颜色选择
    			selColor = -1;
    			
        		// 初始化玩家可点击状态
        		initCurrencyButton(0, false);
    		}
		} else if (forSelf) {
			// 恢复初始数据
	        LocalUser user = app.getUser();
	        // Reloads the balance and drops any staged coins or item, so the screen restarts from
	        // the user's stored state.
	        copper = user.getCopper();
			curBet = 0;
			curDaoju = 0;
			
			// 初始化显示
			initCurrency();
			initDaoju();
			
			// 初始化玩家可点击状态
			initCurrencyButton((status == Bet.STATUS_GOING) ? copper : 0, false);
			
			LocalBetInfo.BetItem betItem = betInfo.getBetItem(sectionIndex);
			if (betItem != null) {
				// 此项目下下注过
				String strBet = formatCurrency(betItem.getCopper());				
				TextView textView = (TextView)  
		        	findViewById(R.id.bet_label_section_bet_count);
				textView.setText(strBet);	

				if (status == Bet.STATUS_GOING) {
					// 能用道具和进行颜色选择
					daojuAllowed = betItem.getDaojuId() <= 0;
					selColor = betItem.getColor();
				} else {
					// 不能用道具和进行颜色选择
					daojuAllowed = false;
					selColor = -1;
				}
			} else {
				// 此项目下没有下过注
				TextView textView = (TextView)  
	        		findViewById(R.id.bet_label_section_bet_count);
				textView.setText("0");

				if (status == Bet.STATUS_GOING) {
					// 重置竞猜时，选择功能被激活
					daojuAllowed = true;
					selColor = 0;
				} else {
					daojuAllowed = false;
					selColor = -1;
				}
			}			
			
			// 刷新竞猜列表
			GridView gridView = (GridView) findViewById(R.id.bet_grid_info);
			BetGridAdapter adapter = (BetGridAdapter) gridView.getAdapter();
			adapter.notifyDataSetChanged();
		}
		
		BetRateView betRateView = (BetRateView) findViewById(R.id.bet_rate_view);
		// The rate view is refreshed on every call, even when nothing else changed.
		betRateView.refresh(sectionIndex);
	}
	
	/**
	 * Binds the room's bet info to the screen. It expects the reset in onResume to have run first,
	 * because the branches where betting is closed leave selColor at the -1 that reset set.
	 */
	public void initBet() {
		// 初始化项目信息
        Intent intent = getIntent();
        roomId = intent.getIntExtra("roomId", 0);
        
        BasicApplication app = BasicApplication.getInstance();
		LocalBetInfo betInfo = app.getBetInfo(roomId);
		
		// With no bet info for the room, every stake and side button is disabled and the grid gets
		// no adapter.
		if (betInfo == null) {
			initCurrencyButton(0, false);
		} else {
			// 刷新竞猜列表
			GridView gridView = (GridView) findViewById(R.id.bet_grid_info);
			BetGridAdapter adapter = (BetGridAdapter) gridView.getAdapter();
			// The adapter is created on the first bind and rebound on later ones, so the grid
			// keeps one adapter instance.
			if (adapter == null) {
				adapter = new BetGridAdapter(betInfo);
				gridView.setAdapter(adapter);
			} else {
				adapter.setBetInfo(betInfo);
				adapter.notifyDataSetChanged();
			}
			
			BetRateView betRateView = (BetRateView) findViewById(R.id.bet_rate_view);
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) betRateView.getLayoutParams();
			betRateView.refresh(roomId, layoutParams.width, 
					layoutParams.height, 16);
			
			// 初始化玩家信息
			String strAdvAlias = betInfo.getAdvAlias();
			// A missing first-player alias is treated as no match in the room: the stake shows 0,
			// the buttons are disabled, and the labels and section are left as they were.
			if (strAdvAlias == null) {
				TextView textView = (TextView)  
		        	findViewById(R.id.bet_label_section_bet_count);
				textView.setText("0");
				
				initCurrencyButton(0, false);
				return;
			}
			String strBackAlias = betInfo.getBackAlias();
			
			String strAdvLevel = betInfo.getAdvLevel();
			String strBackLevel = betInfo.getBackLevel();
			
			strAdvLevel = getLevel(strAdvLevel);
			strBackLevel = getLevel(strBackLevel);		
			
			// Each label reads as alias followed by the level in parentheses, using the display
			// level from getLevel.
			strAdvAlias = strAdvAlias + 
			"(" + strAdvLevel + ")";
			strBackAlias = strBackAlias + 
				"(" + strBackLevel + ")";
			
			TextView advTV = (TextView) findViewById(R.id.bet_label_adv);
			advTV.setText(strAdvAlias);
			TextView backTV = (TextView) findViewById(R.id.bet_label_back);
			backTV.setText(strBackAlias);
			
			// 初始化当前项目
			sectionIndex = betInfo.getSection();
			// A section of 0 or less means no section is open for betting, so the buttons stay
			// disabled.
			if (sectionIndex <= 0) {
				// 初始化玩家可点击状态
				initCurrencyButton(0, false);
				return;
			}
			
			status = betInfo.getStatus();
			LocalBetInfo.BetItem betItem = betInfo.getBetItem(sectionIndex);
			if (betItem != null) {
				// 此项目下下注过
				String strBet = formatCurrency(betItem.getCopper());				
				TextView textView = (TextView)  
		        	findViewById(R.id.bet_label_section_bet_count);
				textView.setText(strBet);	

				if (status == Bet.STATUS_GOING) {
					// 能够用道具和选择颜色
					daojuAllowed = betItem.getDaojuId() <= 0;
					selColor = betItem.getColor();
				} else {
					// 不能用道具和选择颜色
					daojuAllowed = false;
				}
			} else {
				// 此项目下没有下过注
				TextView textView = (TextView)  
	        		findViewById(R.id.bet_label_section_bet_count);
				textView.setText("0");

				if (status == Bet.STATUS_GOING) {
					// 能用道具和进行颜色选择
					daojuAllowed = true;
					selColor = 0;
				} else {
					daojuAllowed = false;
				}
			}
			
			// 初始化玩家可点击状态
			if (status == Bet.STATUS_GOING) {
				initCurrencyButton(copper, false);
			} else {
				initCurrencyButton(0, false);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		
        BasicApplication app = BasicApplication.getInstance();
        // Without an initialized application the screen closes at once, with close set so onPause
        // clears the pop activity.
        if (!app.isInitialized()) {
        	close = true;
        	finish();
        	return;
        }
        BasicActivity act = app.getMainActivity();
        if (act != null) {
        	act.setDialogOn(true);
        }
		// The item screen clears itself as the pop activity when it closes, so this registers on
		// every resume.
		BasicApplication.getInstance().setPopActivity(this);
		// A full reset happens only when close is true, which is the case on the first open and
		// after the close button or back key. Resuming from the sale screen keeps the staged coins
		// and item.
		if (close) {
			// 恢复缺省设置
			close = false;
			
	        LocalUser user = app.getUser();
	        copper = user.getCopper();
			curBet = 0;
			curDaoju = 0;
			selColor = -1;
			
			sectionIndex = 0;
			status = Bet.STATUS_OFF;
			
			initCurrency();
			initDaoju();
			// Order matters: initColor and the value resets run before initBet, and initBet
			// depends on selColor being -1 and copper being loaded.
			initColor();
			
			initBet();
		} else if (act != null) {
			act.startBackgroundMedia(false);
		}
	}
	
	/**
	 * Shows the remaining balance and the staged amount, both formatted by formatCurrency.
	 */
	private void initCurrency() {
		String strCopper = formatCurrency(copper);
		
		TextView textView = (TextView) 
			findViewById(R.id.bet_label_copper_count);
		textView.setText(strCopper);
		
		strCopper = formatCurrency(curBet);		
		textView = (TextView) 
			findViewById(R.id.bet_label_cur_bet_count);
		textView.setText(strCopper);
	}
	
	private void initDaoju() {
		ImageView imageView = (ImageView) 
			findViewById(R.id.bet_label_cur_daoju_count);
		
		// Any id without its own image, including 0, shows the empty slot image.
		switch (curDaoju) {
		case 1001:
			imageView.setImageResource(R.drawable.bg_daoju_1001);
			break;
		case 1002:
			imageView.setImageResource(R.drawable.bg_daoju_1002);
			break;
		case 1003:
			imageView.setImageResource(R.drawable.bg_daoju_1003);
			break;
		case 1004:
			imageView.setImageResource(R.drawable.bg_daoju_1004);
			break;
		case 1005:
			imageView.setImageResource(R.drawable.bg_daoju_1005);
			break;
		case 1006:
			imageView.setImageResource(R.drawable.bg_daoju_1006);
			break;
		case 1007:
			imageView.setImageResource(R.drawable.bg_daoju_1007);
			break;
		case 1008:
			imageView.setImageResource(R.drawable.bg_daoju_1008);
			break;
		case 1009:
			imageView.setImageResource(R.drawable.bg_daoju_1009);
			break;
		case 1010:
			imageView.setImageResource(R.drawable.bg_daoju_1010);
			break;
		case 1011:
			imageView.setImageResource(R.drawable.bg_daoju_1011);
			break;
		default:
			imageView.setImageResource(R.drawable.bg_daoju_null);
			break;
		}
	}
	
	/**
	 * val is the amount that can still be staged. Each fixed-amount button is enabled only when
	 * val covers its amount, so a click can never push copper below zero. Example for val 250000:
	 * the 10000 and 100000 buttons are enabled, and the 1000000 button and all larger ones are
	 * disabled. Images are swapped only when the enabled state actually changes.
	 */
	private void initCurrencyButton(long val, boolean clear) {
		ImageButton img = (ImageButton) findViewById(R.id.bet_btn_w);
		if (val >= 10000) {
			if (!img.isEnabled()) {
				img.setEnabled(true);
				img.setImageResource(R.drawable.bet_mnyct_w);    			
			}
		} else {
			// 余额不足不可以用
			if (img.isEnabled()) {
				img.setEnabled(false);
				img.setImageResource(R.drawable.bet_mnyct_w_a);				
			}
		}
		img = (ImageButton) findViewById(R.id.bet_btn_sw);
		if (val >= 100000) {
			if (!img.isEnabled()) {
				img.setEnabled(true);
				img.setImageResource(R.drawable.bet_mnyct_sw);				
			}
		} else {
			if (img.isEnabled()) {
				img.setEnabled(false);
				img.setImageResource(R.drawable.bet_mnyct_sw_a);				
			}
		}

		img = (ImageButton) findViewById(R.id.bet_btn_bw);
		if (val >= 1000000) {
			if (!img.isEnabled()) {
				img.setEnabled(true);
				img.setImageResource(R.drawable.bet_mnyct_bw);				
			}
		} else {
			if (img.isEnabled()) {
				img.setEnabled(false);
				img.setImageResource(R.drawable.bet_mnyct_bw_a);				
			}
		}

		img = (ImageButton) findViewById(R.id.bet_btn_qw);
		if (val >= 10000000) {
			if (!img.isEnabled()) {
				img.setEnabled(true);
				img.setImageResource(R.drawable.bet_mnyct_qw);				
			}
		} else {
			if (img.isEnabled()) {
				img.setEnabled(false);
				img.setImageResource(R.drawable.bet_mnyct_qw_a);				
			}
		}

		img = (ImageButton) findViewById(R.id.bet_btn_yi);
		if (val >= 100000000) {
			if (!img.isEnabled()) {
				img.setEnabled(true);
				img.setImageResource(R.drawable.bet_mnyct_yi);				
			}
		} else {
			if (img.isEnabled()) {
				img.setEnabled(false);
				img.setImageResource(R.drawable.bet_mnyct_yi_a);				
			}
		}

		img = (ImageButton) findViewById(R.id.bet_btn_half);
		// Half needs more than 1 coin. With exactly 1 coin, only All stays enabled.
		if (val > 1) {
			if (!img.isEnabled()) {
				img.setEnabled(true);
				img.setImageResource(R.drawable.bet_ct_half);			
			}
		} else {
			if (img.isEnabled()) {
				img.setEnabled(false);
				img.setImageResource(R.drawable.bet_ct_half_a);				
			}
		}

		img = (ImageButton) findViewById(R.id.bet_btn_all);
		if (val > 0) {
			if (!img.isEnabled()) {
				img.setEnabled(true);
				img.setImageResource(R.drawable.bet_ct_all);				
			}
		} else {
			if (img.isEnabled()) {
				img.setEnabled(false);
				img.setImageResource(R.drawable.bet_ct_all_a);				
			}
		}

		img = (ImageButton) findViewById(R.id.bet_btn_zero);
		// Zero is enabled only when the caller asks for it and something is staged, so the reset
		// paths, which pass false, always disable it.
		if (clear && (curBet > 0 || curDaoju > 0)) {
			img.setEnabled(true);
		} else {
			img.setEnabled(false);
		}
		
		Button advBtn = (Button) findViewById(R.id.bet_btn_adv);
		Button backBtn = (Button) findViewById(R.id.bet_btn_back);
		// Both side buttons stay disabled until coins or an item are staged and the side choice is
		// not locked to -1.
		if ((curBet <= 0 && curDaoju <= 0) || selColor < 0) {
			advBtn.setEnabled(false);
			backBtn.setEnabled(false);
		} else if (selColor == 0) {
			// 尚未选择下注的一方
			BasicGameRmSfc room = 
				BasicApplication.getInstance().getMainActivity().getRoom(roomId);
			String firstId = room.getGmUserId_Fst();
			String secondId = room.getGmUserId_Sct();
			
			LocalUser user = BasicApplication.getInstance().getUser();
			String userId = user.getUserId();
			
			if (firstId != null && firstId.equals(userId)) {
				advBtn.setEnabled(true);
				backBtn.setEnabled(false);
			} else if (secondId != null && secondId.equals(userId)) {
				advBtn.setEnabled(false);
				backBtn.setEnabled(true);
			} else {
				advBtn.setEnabled(true);
				backBtn.setEnabled(true);
			}			
		} else if (selColor == Color.ADVANCE) {
			// 已经选择了先手方
			advBtn.setEnabled(true);
			backBtn.setEnabled(false);
		} else if (selColor == Color.BACK) {
			// 已经选择了后手方
			advBtn.setEnabled(false);
			backBtn.setEnabled(true);
		}
	}
	
	@Override
	protected void onPause() {
        BasicActivity act = BasicApplication.getInstance().getMainActivity();
        if (act != null) {
            // When the screen is closing it stops being the pop activity; otherwise it stays
            // registered and only the background media is paused.
            if (close) {
        		BasicApplication.getInstance().setPopActivity(null);
        	} else {
        		act.pauseBackgroundMedia();
        	}
        }
		super.onPause();
	}	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only an OK result carries an item. A missing "daojuId" extra reads as 0, which clears
		// the item. requestCode is not checked, and the only request started here uses 0.
		if (resultCode == Activity.RESULT_OK) {
			int daojuId = data.getIntExtra("daojuId", 0);
			if (daojuId != curDaoju) {
				curDaoju = daojuId;
				initDaoju();
				// clear is true so the zero button can remove the item that was just picked.
				initCurrencyButton(copper, true);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 返回键，关闭本界面
			close = true;
		} 
        return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.bet_btn_close) {
			// 关闭本界面
			close = true;
			finish();
		} else if (id == R.id.bet_btn_w) {
			// 万
			copper -= 10000;
			curBet += 10000;
			initCurrency();
			initCurrencyButton(copper, true);
		} else if (id == R.id.bet_btn_sw) {
			// 十万
			copper -= 100000;
			curBet += 100000;
			initCurrency();
			initCurrencyButton(copper, true);
		} else if (id == R.id.bet_btn_bw) {
			// 百万
			copper -= 1000000;
			curBet += 1000000;
			initCurrency();
			initCurrencyButton(copper, true);
		} else if (id == R.id.bet_btn_qw) {
			// 千万
			copper -= 10000000;
			curBet += 10000000;
			initCurrency();
			initCurrencyButton(copper, true);
		} else if (id == R.id.bet_btn_yi) {
			// 亿
			copper -= 100000000;
			curBet += 100000000;
			initCurrency();
			initCurrencyButton(copper, true);
		} else if (id == R.id.bet_btn_half) {
			// 半
			long val = copper / 2;
			if (val == 0) {
				val = copper;
			}
			copper -= val;
			curBet += val;
			
			initCurrency();
			initCurrencyButton(copper, true);
		} else if (id == R.id.bet_btn_all) {
			// All-in
			curBet += copper;
			copper = 0;
			
			initCurrency();
			initCurrencyButton(copper, true);
		} else if (id == R.id.bet_btn_zero) {
			// 归零
			copper += curBet;
			curBet = 0;
			curDaoju = 0;
			
			initCurrency();
			initDaoju();
			initCurrencyButton(copper, false);
		} else if (id == R.id.bet_btn_adv) {
			setBet(Color.ADVANCE);
		} else if (id == R.id.bet_btn_back) {
			setBet(Color.BACK);
		} else if (id == R.id.bet_layout_cur_daoju) {
			if (daojuAllowed) {
				setDaoju();
			}
		}
	}
	
	/**
	 * Opens the sale screen so the user can pick an item, and the chosen id comes back through
	 * onActivityResult. One channel id stops it before anything is sent.
	 */
	private void setDaoju() {
		String channel = ServerConfig.CHANNEL_ID;
		if (channel.equals("YIJIA_QIFAN_CHANNEL")) {
			// 此频道不销售道具
			return;
		}
		
		Message message;
		BasicActivity act = BasicApplication.getInstance().getMainActivity();
		// Nothing happens when no main activity exists. The messages below are only sent; the sale
		// screen opens without waiting for any reply.
		if (act != null) {
			int payId = BasicApplication.getInstance().getPayId();
			if (payId <= 0) {
				// 更新支付点ID
				message = TransformUtil.createMessage(3300, 0, channel);
				act.sendMessage(message);
			}				
			
			if (!BasicApplication.getInstance().isDaojuOwnedInitialized()) {
				// 初始化携带的道具
				message = TransformUtil.createMessage(3304, 0, 1);
				act.sendMessage(message);
			}
			
	        Intent intent;
	    	String packageName = BasicApplication.getInstance().getPackageName();
			// The target is resolved by an intent action made from the package name, and "forBet"
			// marks the request as coming from this screen.
			intent = new Intent(packageName + ".SaleActivity");
	    	intent.putExtra("forBet", true);
	    	startActivityForResult(intent, 0);	    			
		}
	}
	
	/**
	 * Packs the side, the staged coins as a decimal string, the item id and the room into one
	 * message of type 3104. The message is dropped when no main activity exists.
	 */
	private void setBet(int color) {
		SetBetRequest betRequest = new SetBetRequest();

		betRequest.setColor(color);
		betRequest.setCopper(Long.toString(curBet));
		betRequest.setDaojuId(curDaoju);
		betRequest.setRoomId(roomId);
		
		Message message = TransformUtil.createMessage(3104, 0, betRequest);
		BasicActivity act = BasicApplication.getInstance().getMainActivity();
		if (act != null) {
			act.sendMessage(message);
		}
	}
}
