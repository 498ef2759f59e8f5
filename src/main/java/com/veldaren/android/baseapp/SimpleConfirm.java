/*
 * onCreate wires every id in "buttons" to onClick, optionally starts the tick Runnable on the last
 * button, and presets a canceled result. A click and the tick's expiry both go through answer,
 * which copies the launch extras into the result and finishes. onDestroy removes any pending tick.
 */
package com.veldaren.android.baseapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

/**
 * Confirm dialog of intent action ".SimpleConfirm". Extras: "layout", "buttons" (the first
 * answers RESULT_OK, the others RESULT_CANCELED), "text" (caption of the last button, which
 * counts down; expiry answers RESULT_FIRST_USER), optional "label_id"/"label_text" and "sound". Every
 * answer, Back included, carries all the extras back ("command", "EXT").
 */
public class SimpleConfirm extends Activity implements View.OnClickListener {

	// seconds before the countdown answers
	private static final int COUNTDOWN = 20;

	private int[] buttons;
	private Button countBtn;
	private String caption;
	private int count = COUNTDOWN;

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			// Starting from 20, the button shows 19 after one second; the twentieth tick reaches 0
			// and answers instead of relabelling.
			count--;
			if (count <= 0) {
				answer(RESULT_FIRST_USER);
			} else {
				countBtn.setText(caption + " (" + count + ")");
				// Reposted through the button's handler, so every tick runs on the UI thread.
				countBtn.postDelayed(this, 1000L);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Intent intent = getIntent();
		setContentView(intent.getIntExtra("layout", 0));

		int labelId = intent.getIntExtra("label_id", 0);
		if (labelId != 0) {
			TextView tv = (TextView) findViewById(labelId);
			tv.setText(intent.getStringExtra("label_text"));
		}

		buttons = intent.getIntArrayExtra("buttons");
		// "buttons" must be present and non-empty; its first id is the OK answer.
		for (int id : buttons) {
			findViewById(id).setOnClickListener(this);
		}
		// "text" captions the last button, which counts down
		int text = intent.getIntExtra("text", 0);
		if (text != 0) {
			caption = getString(text);
			// With a single button, the countdown sits on the OK button, and a tap on it still
			// answers RESULT_OK.
			countBtn = (Button) findViewById(buttons[buttons.length - 1]);
			countBtn.setText(caption + " (" + count + ")");
			countBtn.postDelayed(tick, 1000L);
		}

		// Back answers canceled with the extras too
		setResult(RESULT_CANCELED, new Intent().putExtras(intent));

		int sound = intent.getIntExtra("sound", 0);
		if (sound != 0) {
			BasicActivity.playSoundAfct(sound);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		BasicActivity act = BasicApplication.getInstance().getMainActivity();
		if (act != null) {
			act.setDialogOn(true);
		}
	}

	@Override
	protected void onDestroy() {
		if (countBtn != null) {
			// Without this, a tick still queued could call answer after the activity is gone.
			countBtn.removeCallbacks(tick);
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View view) {
		answer(view.getId() == buttons[0] ? RESULT_OK : RESULT_CANCELED);
	}

	private void answer(int resultCode) {
		setResult(resultCode, new Intent().putExtras(getIntent()));
		finish();
	}

}
