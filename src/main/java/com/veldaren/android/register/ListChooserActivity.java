/*
 * Shows one fixed string array as a single-choice list and hands the tapped row back to the
 * caller. onCreate resolves which list to show from the intent action. onResume checks the
 * caller's current row only on the first showing. The close flag links onResume and onPause, so
 * background media is paused and restarted only after that first showing. If the application is
 * not yet initialized, the screen closes at once.
 */
package com.veldaren.android.register;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;

/**
 * Single-choice list of countries or of a game's levels, picked by the intent action's suffix
 * (.CountryActivity, .GoLevelActivity ... .GobangLevelActivity). The tapped position goes back
 * under "index" with the list's "item" code (1 country, 2 go, 3 cchess, 4 ichess, 5 draughts,
 * 6 gobang) and RESULT_OK. Leaving without a tap returns no OK result.
 */
public class ListChooserActivity extends ListActivity
	implements AdapterView.OnItemClickListener {
	/**
	 * SUFFIXES and ARRAYS are parallel: index i picks both the action suffix and its list, and i +
	 * 1 becomes the item code. Reordering either array therefore changes the codes returned.
	 */
	private static final String[] SUFFIXES = {".CountryActivity", ".GoLevelActivity",
		".CchessLevelActivity", ".IchessLevelActivity", ".DraughtsLevelActivity", ".GobangLevelActivity"};
	private static final int[] ARRAYS = {R.array.countries, R.array.goLevels,
		R.array.cchessLevels, R.array.ichessLevels, R.array.draughtsLevels, R.array.gobangLevels};
	private int item;
	/**
	 * Stays true until the first resume has checked the starting row, and is set true again before
	 * an early finish. In both cases onPause then skips pausing media.
	 */
	private boolean close = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
			WindowManager.LayoutParams.FLAG_FULLSCREEN,
			WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// the item code is the suffix's position + 1
		String action = getIntent().getAction();
		int i = 0;
		// The action must end with one of SUFFIXES, and the first match wins. For an action ending
		// in .CchessLevelActivity, the loop stops at i = 2, which gives item 3 and the
		// cchessLevels array.
		while (!action.endsWith(SUFFIXES[i])) {
			i++;
		}
		item = i + 1;
		// The platform's simple_list_item_single_choice rows are CheckedTextView, which is the
		// type onItemClick casts each tapped row to.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
			ARRAYS[i], android.R.layout.simple_list_item_single_choice);
		setListAdapter(adapter);
		ListView lv = getListView();
		lv.setOnItemClickListener(this);
		lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!BasicApplication.getInstance().isInitialized()) {
			close = true;
			finish();
			return;
		}
		BasicActivity act = BasicApplication.getInstance().getMainActivity();
		if (act != null) {
			act.setDialogOn(true);
		}
		if (close) {
			close = false;
			// Checks and scrolls to the caller's current position.
			int index = getIntent().getIntExtra("index", 0);
			ListView lv = getListView();
			lv.setItemChecked(index, true);
			lv.setSelection(index);
		}
		else {
			// A covered screen coming back restarts background media.
			if (act != null) {
				act.startBackgroundMedia(false);
			}
		}
	}

	@Override
	protected void onPause() {
		BasicActivity act = BasicApplication.getInstance().getMainActivity();
		if (act != null) {
			if (!close) {
				act.pauseBackgroundMedia();
			}
		}
		super.onPause();
	}

	@Override
	public void onItemClick(AdapterView<?> adView, View target, int position, long id) {
		CheckedTextView itemView = (CheckedTextView)target;
		itemView.setChecked(true);

		Intent intent = new Intent();
		intent.putExtra("index", position);
		intent.putExtra("item", item);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

}
