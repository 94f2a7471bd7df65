package com.elrira.elrira;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.elrira.elrira";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final int VERSION_CODE = 46;
  public static final String VERSION_NAME = "1.45";
  // Fields from build type: release
}
