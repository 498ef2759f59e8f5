package com.veldaren.android.def;

/**
 * Integer codes ADVANCE and BACK, 1 and 2, the values BoardUtil.isValidColor accepts.
 */
public class Color {
	public static final int ADVANCE = 1;
	public static final int BACK = 2;
}
