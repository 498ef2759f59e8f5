/*
 * Callback by which each panel reports a choice to its owner.
 */
package com.veldaren.android.baseapp.frame;

/**
 * Receives a frame's result. mth_ky is one of the OPE_ codes in FmGmOpeMarkDef (101 and 104 too).
 */
public interface FmGmPnlMethod
{
	void doFmMethod(int mth_ky, String[] args);
}
