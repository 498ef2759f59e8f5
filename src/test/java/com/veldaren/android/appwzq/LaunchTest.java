/*
 * Under Robolectric, checks that the launcher intent opens GameWZQActivity with its login views.
 * Also checks that every id declared in public.xml resolves at runtime to the value held in the
 * committed R class.
 */
package com.veldaren.android.appwzq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.Button;

import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launcherIntentStartsLoginScreenWithItsViews() {
		final Context ctx = RuntimeEnvironment.getApplication();
		final Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
		// Resolving with flags 0 asks which activity the manifest marks as MAIN/LAUNCHER. If
		// nothing matches, ri is null and the next line fails with NullPointerException.
		final ResolveInfo ri = ctx.getPackageManager().resolveActivity(main, 0);
		assertEquals(GameWZQActivity.class.getName(), ri.activityInfo.name);
		// setup() drives the activity through create, start and resume, so the layout is inflated
		// before the lookups.
		final GameWZQActivity act = Robolectric.buildActivity(GameWZQActivity.class, main).setup().get();
		for (int id : new int[] {R.id.image_top, R.id.image_bottom, R.id.edit_identity, R.id.edit_password, R.id.cb_save}) {
			assertNotNull(act.findViewById(id));
		}
		for (int id : new int[] {R.id.btn_login, R.id.btn_register, R.id.btn_guest}) {
			assertNotNull((Button) act.findViewById(id));
		}
	}

	/** Every resource that public.xml declares gets from aapt the id that the committed R gives it. */
	@Test
	public void resourceIdsEqualCommittedR() throws Exception {
		final Context ctx = RuntimeEnvironment.getApplication();
		// The path is relative, so the test must run with the module directory as its working
		// directory.
		final String xml = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/main/res/values/public.xml")), "UTF-8");
		// Only entries whose attributes appear in the order type, name, id are matched. The hex id
		// in group 3 is captured but never compared.
		final Matcher m = Pattern.compile("type=\"(\\w+)\" name=\"(\\w+)\" id=\"0x([0-9a-f]+)\"").matcher(xml);
		int n = 0;
		while (m.find()) {
			final Field f = Class.forName(R.class.getName() + "$" + m.group(1)).getField(m.group(2));
			// Compares the field in R's nested class for that type with the id the runtime
			// resources resolve for the same type and name.
			assertEquals(m.group(1) + "/" + m.group(2), f.getInt(null), ctx.getResources().getIdentifier(m.group(2), m.group(1), ctx.getPackageName()));
			n++;
		}
		// Guards against a vacuous pass: if the pattern stopped matching, the loop would run zero
		// times and assert nothing.
		assertEquals(true, n > 1000);
	}
}
