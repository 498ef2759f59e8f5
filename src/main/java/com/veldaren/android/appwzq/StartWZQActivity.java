/*
 * Shows a swipeable series of start pages in a ViewFlipper and ends with RESULT_OK when the user
 * swipes left past the last page or clicks a view wired to onClick. Touches on the activity go to
 * a GestureDetector, whose fling listener moves the flipper forward or back with slide animations.
 * onResume rewinds to the first page while close is set and registers the activity with
 * BasicApplication, and onPause clears that registration.
 */
package com.veldaren.android.appwzq;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.veldaren.android.baseapp.BasicApplication;

public class StartWZQActivity extends Activity {
	private GestureDetector detector;
	private ViewFlipper flipper;
	/**
	 * start and end are page indexes into the flipper; end is the index at which a further left
	 * fling finishes the activity instead of advancing.
	 */
	private int start, end;
	private boolean close = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.start);
		detector = new GestureDetector(this, new DetectorListener());
		flipper = (ViewFlipper) findViewById(R.id.viewFlipper);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Each start label gets a top margin of three quarters of the screen height, which pushes
		// its text toward the bottom; a 1920-pixel-tall display gives 1440.
		int bottomDx = (int) (0.75f * dm.heightPixels);

		TextView label1 = (TextView) findViewById(R.id.label_start1);
		LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) label1
				.getLayoutParams();
		params1.topMargin = bottomDx;
		TextView label2 = (TextView) findViewById(R.id.label_start2);
		LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) label2
				.getLayoutParams();
		params2.topMargin = bottomDx;
		TextView label3 = (TextView) findViewById(R.id.label_start3);
		LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) label3
				.getLayoutParams();
		params3.topMargin = bottomDx;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (close) {
			start = 0;
			end = 2;
			flipper.setDisplayedChild(start);
		}
		// 登记当前 Activity
		BasicApplication.getInstance().setPopActivity(this);
	}

	@Override
	protected void onPause() {
		// 更新当前 Activity，表示当前不在此 Activity 界面
		BasicApplication.getInstance().setPopActivity(null);
		super.onPause();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK)
			close = true;
		return super.onKeyDown(keyCode, event);
	}

	public void onClick(View view) {
		close = true;
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return detector.onTouchEvent(event);
	}

	private class DetectorListener extends
			GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2,
				float velocityX, float velocityY) {
			boolean rstflg = true;
			if (e1.getX() - e2.getX() > 120) {
				// On a left fling, where the start X is more than 120 px right of the end X, a
				// page at or past end finishes the activity with RESULT_OK. On any earlier page,
				// the next page slides in from the right.
				if (flipper.getDisplayedChild() >= end) {
					close = true;
					setResult(RESULT_OK);
					finish();
				} else {
					flipper.setInAnimation(AnimationUtils.loadAnimation(
							StartWZQActivity.this, R.anim.push_left_in));
					flipper.setOutAnimation(AnimationUtils.loadAnimation(
							StartWZQActivity.this, R.anim.push_left_out));
					flipper.showNext();
				}
			} else if (e1.getX() - e2.getX() < -120) {
				// A right fling on the first page changes nothing but still returns true, so the
				// gesture counts as handled.
				if (flipper.getDisplayedChild() > 0) {
					flipper.setInAnimation(AnimationUtils.loadAnimation(
							StartWZQActivity.this, R.anim.push_right_in));
					flipper.setOutAnimation(AnimationUtils.loadAnimation(
							StartWZQActivity.this, R.anim.push_right_out));
					flipper.showPrevious();
				}
			} else
				rstflg = false;
			return rstflg;
		}
	}
}
