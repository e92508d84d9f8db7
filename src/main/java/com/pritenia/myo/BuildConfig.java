package com.pritenia.myo;

public final class BuildConfig {
    public final static boolean DEBUG = false;
    public final static String APPLICATION_ID = "com.pritenia.myo";
    public final static String BUILD_TYPE = "release";
    public final static String FLAVOR = "";
    public final static int VERSION_CODE = 11000;
    public final static String VERSION_NAME = "0.11.0";
    public final static String BLE_STACK = "jb";
    public final static String MYO_SDK_TYPE = "public";
}
