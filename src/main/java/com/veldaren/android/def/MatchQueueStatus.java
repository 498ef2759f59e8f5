package com.veldaren.android.def;

/**
 * Queue status codes with gaps between values: 1, 3 and 8.
 */
public interface MatchQueueStatus {
	public static final int STATUS_IDLE = 1;
	public static final int STATUS_PLAY = 3;
	public static final int STATUS_READY = 8;
}
