/*
 * Launches the main activity and steps the main looper until the login button is enabled or 15 s
 * pass. Then prints the view tree. print walks the tree depth first, two spaces deeper per level,
 * and prints only views that have a resource name or text, marking disabled ones.
 */
package com.veldaren.android.example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldaren.android.appwzq.GameWZQActivity;
import com.veldaren.android.appwzq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, its host here, against the stand-in servers that are already
 * running, and prints the login screen. Not part of the test run: see README.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		final Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		final GameWZQActivity act = Robolectric.buildActivity(GameWZQActivity.class, main).setup().get();
		final long end = System.currentTimeMillis() + 15000;
		while (!act.findViewById(R.id.btn_login).isEnabled() && System.currentTimeMillis() < end) {
			// Idling runs the tasks queued on the main looper; the sleep leaves time to other
			// threads between passes.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		// Prints even if the wait timed out, so a still-disabled login button shows up as
		// "(disabled)".
		print(act.getWindow().getDecorView(), "");
	}

	private static void print(View v, String indent) {
		// Views with an id of 0 or below get no name, since getResourceEntryName throws for an id
		// it cannot find.
		final String name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
		final String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
		if (!name.isEmpty() || !text.isEmpty()) {
			System.out.println(indent + v.getClass().getSimpleName() + " " + name + text + (v.isEnabled() ? "" : " (disabled)"));
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				print(((ViewGroup) v).getChildAt(i), indent + "  ");
			}
		}
	}
}
