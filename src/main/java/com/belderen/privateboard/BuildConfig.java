package com.belderen.privateboard;

/**
 * Gradle会自动生成
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.belderen.privateboard";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "baidu";
  public static final int VERSION_CODE = 52;//当前版本号
  public static final String VERSION_NAME = "2.8.5";
  public static final boolean Debug = false;
}
