package com.veldaren.android.def;

/**
 * Match type codes as consecutive hexadecimal values 0x0B to 0x11, that is 11 through 17, with no
 * gaps.
 */
public interface MatchType {
	public static final int SET_MATCH = 0x0B;
	public static final int ELIMINATION_INDIVIDUAL = 0x0C;
	public static final int ELIMINATION_WHOLE = 0x0D;
	
	public static final int ARENA_WHOLE = 0x0E;
	
	public static final int SWISS_SYSTEM = 0x0F;
	
	public static final int ENTER_MATCH = 0x10;
	public static final int SELECT_MATCH = 0x11;
}
