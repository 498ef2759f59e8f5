package com.veldaren.android.baseapp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Button;

/**
 * 重写 Button 按钮，把左右拖动事件交给主 Activity 处理
 */
public class BasicButton extends Button {

	private GestureDetector detector;

	public BasicButton(Context context) {
		super(context);
		detector = new GestureDetector(context, new BasicDetectorListener());
	}

	public BasicButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new GestureDetector(context, new BasicDetectorListener());
	}

	public BasicButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		detector = new GestureDetector(context, new BasicDetectorListener());
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector sees each event first. Only events it leaves unconsumed reach Button's own
		// press and click handling; a consumed up reaches it as a cancel so the press is cleared.
		boolean result = detector.onTouchEvent(event);
		if (!result)
			result = super.onTouchEvent(event);
		else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
			MotionEvent cancel = MotionEvent.obtain(event);
			cancel.setAction(MotionEvent.ACTION_CANCEL);
			super.onTouchEvent(cancel);
			cancel.recycle();
		}
		return result;
	}

	private class BasicDetectorListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {

			BasicActivity act = BasicApplication.getInstance().getMainActivity();
			// Without a main activity the fling is left unconsumed, so the button behaves
			// normally.
			if (act == null) {
				return false;
			}
			float dist = e2.getY() - e1.getY();
			// Mostly vertical flings over 120 px are swallowed without notifying the activity.
			if (Math.abs(dist) > 120) {
				return true;
			}

			dist = e2.getX() - e1.getX();
			// A rightward fling calls leftFling and a leftward one calls rightFling.
			if (dist > 120) {
				act.leftFling();
				return true;
			} else if (dist < -120) {
				act.rightFling();
				return true;
			}
			// Short flings are consumed too.
			return true;
		}
	}
}
