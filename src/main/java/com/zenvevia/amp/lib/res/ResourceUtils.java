package com.zenvevia.amp.lib.res;

import android.content.Context;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.util.LOG;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads bundled text (assets and raw resources) into strings.
 */
public class ResourceUtils {

	/**
	 * @return the asset's text, or null when the asset cannot be read
	 */
	public static String loadAssetToString(String assetPath) {
		try (InputStream in = LibraryApplication.context.getAssets().open(assetPath)) {
			return readAll(in);
		} catch (IOException e) {
			LOG.INSTANCE.e("loadAssetToString " + assetPath, e);
			return null;
		}
	}

	/**
	 * @return the raw resource's text, or null when it cannot be read
	 */
	public static String loadResToString(int resId, Context context) {
		try (InputStream in = context.getResources().openRawResource(resId)) {
			return readAll(in);
		} catch (Exception e) {
			LOG.INSTANCE.e("loadResToString " + resId, e);
			return null;
		}
	}

	private static String readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int read;
		while ((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}
}
