package com.belrelia.sdk.cache;

/**
 * The type Cache build config.
 */
public final class BuildConfig {
    /**
     * Is this a debug build
     */
    public static final boolean DEBUG = false;
    /**
     * The library package name
     */
    public static final String LIBRARY_PACKAGE_NAME = "com.belrelia.sdk.cache";
    /**
     * The current build type - debug or release
     */
    public static final String BUILD_TYPE = "release";
    /**
     * The git info (branch) for this build
     */
    public static final String GIT_INFO = "Git: release/5.4.8 (49a9a1487) by Jordan Sample 2022.04.27 at 09:28:09 PDT";
}
