/*
 * Full-screen single-choice list of province names that returns the chosen position to its caller.
 * On a fresh start onResume checks the position passed in INDEX; a tap sends the tapped position
 * back under the same key with RESULT_OK and closes. The close flag works as in the other match
 * screens, deciding whether background media is paused or restarted.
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

public class ProvinceActivity extends ListActivity 
    implements AdapterView.OnItemClickListener {
    public static final String INDEX  = "INDEX";
    private boolean close = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before any content is set on the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);       
            
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
            R.array.provinceNames, android.R.layout.simple_list_item_single_choice);  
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
            // A missing extra falls back to position 0, the first province.
            int index = getIntent().getIntExtra(INDEX, 0);
            ListView lv = getListView();
            // Checking and scrolling happen only on a fresh start, so a return from being covered
            // keeps the current scroll position.
            lv.setItemChecked(index, true);
            lv.setSelection(index);
        }
        else {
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
        // The position indexes provinceNames, and RealInfoActivity also uses it against
        // provinceIds, so both arrays must keep the same order.
        intent.putExtra(INDEX, position);
        setResult(Activity.RESULT_OK, intent); 
        finish();
    }
    
}
