package com.zenvevia.amp.lib.device;

import android.content.Context;

import com.zenvevia.amp.lib.LibraryApplication;

/**
 * Facts about how this app's package was installed.
 */
public final class PackageInfo {

	/** Installer package of the Amazon Appstore. */
	private static final String AMAZON_APP_STORE_INSTALLER = "com.amazon.venezia";

	private PackageInfo() {
	}

	public static boolean installedFromAmazonAppStore() {
		Context context = LibraryApplication.context;
		if (context == null) {
			return false;
		}
		String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
		return AMAZON_APP_STORE_INSTALLER.equals(installer);
	}
}
