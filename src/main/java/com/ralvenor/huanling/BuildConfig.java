package com.ralvenor.huanling;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.pg.and.dsfml";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "shengyue7160";
  public static final int VERSION_CODE = 70;
  public static final String VERSION_NAME = "1.0.70";
}
