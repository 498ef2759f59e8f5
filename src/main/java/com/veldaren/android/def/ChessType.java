/*
 * Names the five board games the app handles, in the fixed ordinal order that other code depends
 * on.
 */
package com.veldaren.android.def;

/**
 * The ordinal goes on the wire and into bit masks, so the order is fixed: go 0, cchess 1,
 * ichess 2, draughts 3, gobang 4.
 */
public enum ChessType {
	go, cchess, ichess, draughts, gobang
}
