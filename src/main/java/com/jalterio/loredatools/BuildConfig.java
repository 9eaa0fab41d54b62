package com.jalterio.loredatools;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
