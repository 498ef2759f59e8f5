/*
 * Helper that redraws the main activity's grid_list when the data for the shown page has changed.
 */
package com.veldaren.android.command;

import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;

/**
 * Redraws the hall grid after a room or match list change, as MatchNextTurnsCommand does.
 */
final class HallGrid {

	/**
	 * No instances; only the static helper is used.
	 */
	private HallGrid() {
	}

	/**
	 * Only when the hall shows the given page (BasicActivity.PAGE_ROOM or PAGE_MATCH).
	 */
	static void refresh(int page) {
		BasicActivity act = BasicApplication.getInstance().getMainActivity();
		// Nothing happens when there is no main activity or when another page is shown.
		if (act != null && act.getHallPage() == page) {
			GridView gv = (GridView) act.findViewById(R.id.grid_list);
			SimpleAdapter adapter = (SimpleAdapter) gv.getAdapter();
			// The adapter keeps its data list, so this only makes the grid redraw from it.
			adapter.notifyDataSetChanged();
		}
	}
}
