package org.ralreren.common.encoding;

public final class BuildConfig {
	public static final boolean DEBUG = false;
}
