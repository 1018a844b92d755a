package com.priravik.and.test;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public final static boolean DEBUG = Boolean.parseBoolean("true");
  public final static String APPLICATION_ID = "com.priravik.sg.yxmc.test";
  public final static String BUILD_TYPE = "debug";
  public final static String FLAVOR = "arm";
  public final static int VERSION_CODE = -1;
  public final static String VERSION_NAME = "";
}
