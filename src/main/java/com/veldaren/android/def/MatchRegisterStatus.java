package com.veldaren.android.def;

/**
 * Registration status codes; OFF is 0 and the others run 1 to 3.
 */
public interface MatchRegisterStatus {
	public static final int ON = 1;
	public static final int UP = 2;
	public static final int OFF = 0;
	public static final int OUT = 3;
}
