package com.veldaren.android.baseapp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * GridView where horizontal flings page the main activity.
 */
public class BasicGridView extends GridView {
	private GestureDetector detector;

	public BasicGridView(Context context) {
		super(context);

		detector = new GestureDetector(context, new BasicDetectorListener());
	}

	public BasicGridView(Context context, AttributeSet attrs) {
		super(context, attrs);

		detector = new GestureDetector(context, new BasicDetectorListener());
	}

	public BasicGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		detector = new GestureDetector(context, new BasicDetectorListener());
	}

	/**
	 * The detector sees every event first. GridView's own scrolling and item clicks run only when
	 * the detector does not consume the event; a consumed up reaches it as a cancel so the press is
	 * cleared.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		boolean ret = detector.onTouchEvent(event);

		if (!ret) {
			ret = super.onTouchEvent(event);
		} else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
			MotionEvent cancel = MotionEvent.obtain(event);
			cancel.setAction(MotionEvent.ACTION_CANCEL);
			super.onTouchEvent(cancel);
			cancel.recycle();
		}

		return ret;
	}

	private class BasicDetectorListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			BasicActivity act;
			float y_value;
			float x_value;
			boolean ret = true;

			act = BasicApplication.getInstance().getMainActivity();
			if (act == null) {
				ret = false;
			} else {

				// A vertical move over 120 px counts as a scroll and does not page. Otherwise a
				// horizontal move beyond 120 px in either direction pages. The fling is reported
				// as consumed whenever an activity exists.
				y_value = e2.getY() - e1.getY();
				if (Math.abs(y_value) > 120) {

					// 上/下滑
				} else {
					x_value = e2.getX() - e1.getX();
					if (x_value > 120) {

						// 左滑
						act.leftFling();
					} else if (x_value < -120) {

						// 右滑
						act.rightFling();
					}
				}
			}

			return ret;
		}

	}

}
