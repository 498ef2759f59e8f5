/*
 * Converts saved logins to and from tab-separated lines. fromString splits a line at its first
 * tab, and getStringList writes user, tab, password back out, one line per entry.
 */
package com.veldaren.android.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A saved login, stored as one line: user, a tab, password. Both default to "".
 */
public class UserPwd {
	/**
	 * A password may itself contain tabs, because only the first tab of a line splits it.
	 */
	private static final char SEP = '\t';

	private String user = "";
	private String pwd = "";

	public UserPwd() {
	}

	/**
	 * A line without the tab gives an empty user, which callers skip.
	 */
	public static UserPwd fromString(String line) {
		UserPwd up = new UserPwd();
		// A null line is treated like a line without a tab. Example: "a\tb\tc" gives user "a" and
		// password "b\tc".
		int i = (line == null) ? -1 : line.indexOf(SEP);
		if (i >= 0) {
			// A line starting with a tab gives an empty user as well, so callers skip it like a
			// line with no tab.
			up.user = line.substring(0, i);
			up.pwd = line.substring(i + 1);
		}
		return up;
	}

	/**
	 * Round-trips with fromString as long as the user contains no tab; a tab in the user would
	 * move part of it into the password when read back.
	 */
	public static List<String> getStringList(List<UserPwd> list) {
		List<String> lines = new ArrayList<String>();
		// A null list throws; an empty list gives an empty list of lines.
		for (UserPwd up : list) {
			lines.add(up.user + SEP + up.pwd);
		}
		return lines;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}
}
