/*
 * Logs in through the login screen with an id and password, then checks that the app's current
 * user has that id and is not a guest.
 */
package com.veldaren.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.veldaren.android.baseapp.BasicApplication;

import org.junit.Test;

public class LoginJobTest extends JobTestBase {

	@Test
	public void logInWithIdAndPassword() {
		loginAs("alice", "pw");
		assertEquals("alice", BasicApplication.getInstance().getUser().getUserId());
		assertTrue(!BasicApplication.getInstance().getUser().isGuest());
	}
}
