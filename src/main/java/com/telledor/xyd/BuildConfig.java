package com.telledor.xyd;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
