/*
 * Bet status codes; CLOSED is 3 and CANCELED is 4.
 */
package com.veldaren.android.def;

public class Bet {
	public static final int STATUS_OFF = 1;
	public static final int STATUS_GOING = 2;
	public static final int STATUS_CANCELED = 4;
	public static final int STATUS_CLOSED = 3;
}
