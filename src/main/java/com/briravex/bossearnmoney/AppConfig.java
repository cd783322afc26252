/*
 * Holds fixed build settings: debug off, release build type, a channel flavor with its display
 * names, version code and name, and identifiers, secrets and a token for app and SDK registration.
 * Each is a compile-time constant, so Java copies its value into every class that reads it.
 */
package com.briravex.bossearnmoney;

/**
 * Build configuration constants.
 */
public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.briravex.bossearnmoney";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tapTap";
  public static final int VERSION_CODE = 11;
  public static final String VERSION_NAME = "2.3.1";

  public static final String EMPTY_FIELD_G = "";
  public static final String CHANNEL_NAME = "TapTap";
  public static final String EMPTY_FIELD_I = "";
  public static final String APP_ID = "YOUR_APP_ID";
  public static final String APP_SECRET = "YOUR_APP_SECRET";

  public static final String SDK_ID_L = "YOUR_SDK_ID_L";

  public static final String EMPTY_FIELD_M = "";
  public static final String SDK_ID_N = "YOUR_SDK_ID_N";
  public static final String SDK_ID_O = "YOUR_SDK_ID_O";
  public static final String PLATFORM_NAME = "TapTap";
  public static final String ENVIRONMENT = "Test";
  public static final String APP_TOKEN = "YOUR_APP_TOKEN";
}
