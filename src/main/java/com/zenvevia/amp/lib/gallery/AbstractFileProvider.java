package com.zenvevia.amp.lib.gallery;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;

/**
 * A read-only provider of files: a query answers the file's name and size, and subclasses open
 * the files themselves.
 */
public abstract class AbstractFileProvider extends ContentProvider {

	/** The length of the file the uri names, or -1 when it names none. */
	public abstract long getDataLength(Uri uri);

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		if (projection == null) {
			projection = new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
		}
		MatrixCursor cursor = new MatrixCursor(projection, 1);
		Object[] row = new Object[projection.length];
		for (int i = 0; i < projection.length; i++) {
			if (OpenableColumns.DISPLAY_NAME.equals(projection[i])) {
				row[i] = uri.getLastPathSegment();
			} else if (OpenableColumns.SIZE.equals(projection[i])) {
				long length = getDataLength(uri);
				row[i] = length < 0 ? null : length;
			}
		}
		cursor.addRow(row);
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return "image/*";
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		throw new UnsupportedOperationException("read only");
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("read only");
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("read only");
	}
}
