package com.jaldatia.enerview;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.jaldatia.enerview";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "profession";
  public static final int VERSION_CODE = 22;
  public static final String VERSION_NAME = "1.0.8";
}
