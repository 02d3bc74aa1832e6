package com.ralnetor;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
