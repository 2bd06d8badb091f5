package com.zenvevia.amp.lib.util;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * File checks on local and remote files.
 */
public final class FileUtils {

	private static final int TIMEOUT_MILLIS = 5000;

	private FileUtils() {
	}

	/**
	 * Asks the server for the file's headers and waits for the answer; the request runs on its own
	 * thread, since callers may be on the main thread.
	 *
	 * @return whether the server answered 200 OK for the url
	 */
	public static boolean fileExistsAtUrl(final String url) {
		if (Utils.isNullOrEmpty(url)) {
			return false;
		}
		final AtomicBoolean exists = new AtomicBoolean(false);
		Thread request = new Thread(() -> {
			HttpURLConnection connection = null;
			try {
				connection = (HttpURLConnection) new URL(url).openConnection();
				connection.setRequestMethod("HEAD");
				connection.setConnectTimeout(TIMEOUT_MILLIS);
				connection.setReadTimeout(TIMEOUT_MILLIS);
				exists.set(connection.getResponseCode() == HttpURLConnection.HTTP_OK);
			} catch (Exception e) {
				LOG.INSTANCE.e("fileExistsAtUrl " + url, e);
			} finally {
				if (connection != null) {
					connection.disconnect();
				}
			}
		}, "FileExistsAtUrl");
		request.start();
		try {
			request.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		return exists.get();
	}
}
