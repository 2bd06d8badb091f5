/*
 * Serves cached gallery images by uri: the text after "/gallery_image/" names a file in the app
 * cache directory, which getDataLength measures and openFile opens read-only. resolveCacheFile
 * canonicalizes the name and rejects any result outside the cache directory.
 */
package com.zenvevia.amp.lib.gallery;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class GalleryContentProvider extends AbstractFileProvider
{
	@Override
	public boolean onCreate()
	{
		return true;
	}

	@Override
	/**
	 * Returns the length of the cached gallery image the uri points to, or -1
	 * if the uri is not a gallery image uri
	 */
	public long getDataLength(Uri uri)
	{

		String uriString = uri.toString();
		if (uriString.contains("/gallery_image/"))
		{
			// Takes the text between the first marker and any later one. With nothing after the
			// marker, index 1 does not exist and an ArrayIndexOutOfBoundsException is thrown.
			String filename = uri.toString().split("/gallery_image/")[1];

			File imgFile = resolveCacheFile(filename);
			if (imgFile == null)
			{
				return -1;
			}
			return imgFile.length();
		}
		return -1;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException
	{
		String filename;

		try
		{
			if (uri.toString().contains("/gallery_image/"))
			{
				filename = uri.toString().split("/gallery_image/")[1];

				File f = resolveCacheFile(filename);
				if (f == null)
				{
					throw new FileNotFoundException(filename);
				}

				return ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY);
			}
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
			throw e;
		}
		return null;
	}

	private File resolveCacheFile(String filename)
	{
		try
		{
			File cacheDir = getContext().getCacheDir().getCanonicalFile();
			File f = new File(cacheDir, filename).getCanonicalFile();
			// Comparing canonical paths with a trailing separator means names like "../x", or the
			// cache directory itself, resolve to null instead of a file.
			if (!f.getPath().startsWith(cacheDir.getPath() + File.separator))
			{
				return null;
			}
			return f;
		}
		catch (IOException e)
		{
			return null;
		}
	}

}
