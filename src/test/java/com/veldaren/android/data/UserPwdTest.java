/*
 * Round-trips two saved logins through UserPwd's line format: one has a tab inside its password,
 * and one has no password, which must come back as the empty string.
 */
package com.veldaren.android.data;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class UserPwdTest {

	@Test
	public void savedLinesRoundTrip() {
		final UserPwd a = new UserPwd(), b = new UserPwd();
		a.setUser("alice");
		a.setPwd("p\tw"); // the register form lets a password hold the separator
		b.setUser("bob"); // saved without its password ("save" unchecked)
		final List<String> lines = UserPwd.getStringList(Arrays.asList(a, b));
		assertEquals("alice", UserPwd.fromString(lines.get(0)).getUser());
		assertEquals("p\tw", UserPwd.fromString(lines.get(0)).getPwd());
		assertEquals("bob", UserPwd.fromString(lines.get(1)).getUser());
		assertEquals("", UserPwd.fromString(lines.get(1)).getPwd());
	}
}
