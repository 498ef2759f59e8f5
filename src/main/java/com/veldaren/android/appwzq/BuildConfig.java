package com.veldaren.android.appwzq;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
