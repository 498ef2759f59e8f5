package com.veldaren.android.def;

import java.util.HashSet;
import java.util.Set;

public class RoomType {
	public static final int TEACHING = 1;
	public static final int GRADE = 3;
	public static final int FRIEND = 4;
	public static final int LIVE = 5;
	public static final int MATCH = 11;
	public static final int AMF = 30;
	
	/**
	 * Backing set for isValid. A new room type constant must also be added in the static block
	 * below, or it will test as unknown.
	 */
	private static final Set<Integer> TYPES = new HashSet<Integer>();
	
	static {
		TYPES.add(TEACHING);
		TYPES.add(GRADE);
		TYPES.add(FRIEND);
		TYPES.add(LIVE);
		TYPES.add(MATCH);
		TYPES.add(AMF);
	}
	
	// returns true when the room type is one of the known types
	public static boolean isValid(int roomType) {
		return TYPES.contains(roomType);
	}
}
