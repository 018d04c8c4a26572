package org.pelsaza.chinami;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "org.pelsaza.chinami";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 964;
  public static final String VERSION_NAME = "8.22.110";
}
