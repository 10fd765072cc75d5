package com.mellatia.yaoyaole;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
