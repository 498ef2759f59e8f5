/*
 * Shows the ids from the "users" extra in a list and keeps a separate record of those removed by
 * long press. After every change it rebuilds its result intent, so whatever ends the screen
 * reports the same deletions.
 */
package com.veldaren.android.appwzq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The saved ids ("users"). A tap picks one ("index", position after the deletions, RESULT_OK), a
 * long press deletes one. Every result, Back included, carries "users" = the deleted ids.
 */
public class LoginListActivity extends Activity implements
		AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener {

	private ArrayAdapter<String> adapter;
	private final List<String> deleted = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_view);
		String[] users = getIntent().getStringArrayExtra("users");
		// The array is copied into an ArrayList because ArrayAdapter.remove on the fixed-size list
		// from Arrays.asList would throw; the "users" extra must be present.
		adapter = new ArrayAdapter<String>(this, R.layout.list_text,
				new ArrayList<String>(Arrays.asList(users)));
		ListView lv = (ListView) findViewById(R.id.list_view);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);
		lv.setOnItemLongClickListener(this);
		// the caller reads the result unchecked, so Back must return one too
		setResult(RESULT_CANCELED, getResult());
	}

	private Intent getResult() {
		Intent intent = new Intent();
		intent.putExtra("users", deleted.toArray(new String[0]));
		return intent;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = getResult();
		// The index counts in the shortened list: with a, b, c shown and b deleted, tapping c
		// gives 1, so the caller must drop the deleted ids before indexing its own array.
		intent.putExtra("index", position);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		String user = adapter.getItem(position);
		adapter.remove(user);
		deleted.add(user);
		// Refreshed here so that Back, pressed at any later time, reports every deletion made so
		// far.
		setResult(RESULT_CANCELED, getResult());
		return true;
	}

}
