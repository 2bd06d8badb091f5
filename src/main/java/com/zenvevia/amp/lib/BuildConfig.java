package com.zenvevia.amp.lib;

/**
 * DO NOT EDIT. This is a generated class.
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.zenvevia.amp.lib";
  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG_MODE = true;
  
  public static final String USER_API_BASE_URL = "https://user-data.example/app/";

  public static final boolean SALES_FORCE_PROD = true;
}
