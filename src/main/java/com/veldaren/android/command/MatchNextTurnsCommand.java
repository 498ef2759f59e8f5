/*
 * Applies a next-turns update to the application's match data. The match grid is asked to redraw
 * only when that update reports a change and the main activity is showing the match page.
 */
package com.veldaren.android.command;

import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.message.match.MatchTurnsMessage;

import org.ralreren.common.annotation.ANNCommand;

public class MatchNextTurnsCommand implements Command {

	@Override
	@ANNCommand(MatchTurnsMessage.class)
	public void execute(Object message) {
		MatchTurnsMessage res = (MatchTurnsMessage) message;
		String itemAction = res.getItemAction();
		boolean ret = BasicApplication.getInstance().updateMatchTurns(itemAction);
		if (ret) {
			BasicActivity act = BasicApplication.getInstance().getMainActivity();
			if (act != null && act.getHallPage() == BasicActivity.PAGE_MATCH){
				GridView gv = (GridView) act.findViewById(R.id.grid_list);
				// The grid's adapter is expected to be a SimpleAdapter, and notifyDataSetChanged
				// makes the grid refresh its rows.
				SimpleAdapter adapter = (SimpleAdapter) gv.getAdapter();
				adapter.notifyDataSetChanged();
			}
		}
	}

}
