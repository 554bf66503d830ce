package com.velbetra.drinkwater;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.velbetra.drinkwater";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pro";
  public static final int VERSION_CODE = 79;
  public static final String VERSION_NAME = "3.10.5";
  public static final boolean china = false;
  public static final boolean gold = false;
  public static final boolean lite = false;
  public static final boolean test = false;
}
