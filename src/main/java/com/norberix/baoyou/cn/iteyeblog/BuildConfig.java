package com.norberix.baoyou.cn.iteyeblog;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean DEBUG_ENABLE = false;
  public static final String APPLICATION_ID = "com.sample.reader.cn.iteyeblog";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "BAIDU";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "3.0";
}
