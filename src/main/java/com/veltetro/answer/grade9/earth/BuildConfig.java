package com.veltetro.answer.grade9.earth;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.veltetro.answer.grade9.earth";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 112;
  public static final String VERSION_NAME = "1.12";
}
