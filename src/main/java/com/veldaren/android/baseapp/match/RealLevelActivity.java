/*
 * Shows a full-screen single-choice list of levels, choosing the string array by
 * ServerConfig.CHESS_TYPE, and returns the tapped row's INDEX and NAME to the caller with
 * RESULT_OK. The close flag tells the first resume from later ones. The first resume checks and
 * scrolls to the INDEX passed in the launching intent. Later resumes restart the main activity's
 * background media, which onPause() paused.
 */
package com.veldaren.android.baseapp.match;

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
import com.veldaren.android.baseapp.R;
import com.veldaren.android.def.ServerConfig;

/**
 * 等级对战
 * 
 *
 */
public class RealLevelActivity extends ListActivity implements AdapterView.OnItemClickListener{
	
	public static final String INDEX = "INDEX";
	public static final String NAME = "NAME";
	
	private int arrayId;
	private boolean close = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Window features have to be requested before content is attached, and setListAdapter()
        // below attaches the list content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        switch(ServerConfig.CHESS_TYPE) {
        case go:
        	arrayId = R.array.goRealLevels;
        	break;
        case cchess:
        	arrayId = R.array.cchessRealLevels;
        	break;
        case ichess:
        	arrayId = R.array.ichessRealLevels;
        	break;
        case draughts:
        	arrayId = R.array.draughtsRealLevels;
        	break;
        case gobang:
        	arrayId = R.array.gobangRealLevels;
        	break;
        }
        
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
        		this, arrayId, android.R.layout.simple_list_item_single_choice);
        setListAdapter(adapter);
        
        ListView lv = this.getListView();
        lv.setOnItemClickListener(this);
        lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// If the application is not initialized, the activity leaves at once; close stays true, so
		// onPause() does not pause the media.
		if(!BasicApplication.getInstance().isInitialized()){
			close = true;
			this.finish();
			return;
		}
		
		BasicActivity act = BasicApplication.getInstance().getMainActivity();
		if(act != null){
			act.setDialogOn(true);
		}
		
		if(close){
			close = false;
			// Row 0 is used when the caller passed no INDEX.
			int index = this.getIntent().getIntExtra(INDEX, 0);
			ListView lv = this.getListView();
			lv.setItemChecked(index, true);
			lv.setSelection(index);
		} else if(act != null){
			act.startBackgroundMedia(false);
		}
	}
	
	@Override
	protected void onPause() {
		BasicActivity act = BasicApplication.getInstance().getMainActivity();
		// Skipped before the first full resume, matching onResume(), which only restarts media
		// once close has become false.
		if(act != null && !close){
			act.pauseBackgroundMedia();
		}
		
		super.onPause();
	}

	@Override
	public void onItemClick(AdapterView<?> adView, View target, int position,
			long id) {
		((CheckedTextView)target).setChecked(true);
		Intent intent = new Intent();
		intent.putExtra(INDEX, position);
		// NAME is read from the same array the list shows, so it always matches the tapped row.
		intent.putExtra(NAME, this.getResources().getStringArray(arrayId)[position]);
		this.setResult(Activity.RESULT_OK, intent);
		this.finish();
	}
	
}
