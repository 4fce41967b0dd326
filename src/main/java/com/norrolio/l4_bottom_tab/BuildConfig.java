/*
 * Written by hand in the form the Android Gradle plugin generates for a debug build of the
 * application module com.norrolio.l4_bottom_tab.
 */
package com.norrolio.l4_bottom_tab;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.norrolio.l4_bottom_tab";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
