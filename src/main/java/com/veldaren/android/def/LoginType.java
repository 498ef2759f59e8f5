/*
 * The two ways a login can be identified, chosen by the form of the id.
 */
package com.veldaren.android.def;

/**
 * Sent by name: qipai for an id with '@', alias otherwise.
 */
public enum LoginType {
	qipai, alias
}
