/*
 * Extracts a zip archive into a target folder, recreating each entry's path under it. unzip reads
 * the entries in order and checks each name with checkPathVulnerability. Directory entries then
 * become folders, and file entries are copied through one 2 KB buffer. Failures are logged, not
 * thrown, so a caller cannot tell a partial extraction from a full one.
 */
package com.zenvevia.amp.lib.map.tiled;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class Decompress {
	private String myZipFile;
	private String myLocation;
	private String TAG = "Decompress";

    /**
     * The target folder is created up front. unzip builds entry paths by plain string
     * concatenation, so location should end with a separator, as the maps path from TileFactory
     * does.
     */
    public Decompress(String zipFile, String location) {
        myZipFile = zipFile;
        myLocation = location;
        (new File(myLocation)).mkdirs();
    }

    public void unzip() {
        ZipInputStream zipinputstream = null;
        try  {
            BufferedInputStream bufferedinputstream = new BufferedInputStream(new FileInputStream(myZipFile));
            zipinputstream = new ZipInputStream(bufferedinputstream);
            ZipEntry zipentry;
            byte data[] = new byte[2048]; // 2Kb

            while ((zipentry = zipinputstream.getNextEntry()) != null) {
                // The check runs before anything is written for the entry. A rejected name throws
                // SecurityException, and the outer catch logs it. That ends the whole extraction
                // and leaves earlier entries on disk.
                checkPathVulnerability(zipentry);

                Log.d("Decompress", "Unzipping " + zipentry.getName());
                if(zipentry.isDirectory()) {
					(new File(myLocation + zipentry.getName())).mkdirs();
					continue;
				} else {

		       		// Directory entries are created above. A file entry's own parent folders are
		       		// created here, since the archive may not list them as separate entries.
		       		new File(myLocation + zipentry.getName()).getParentFile().mkdirs();
		       		BufferedOutputStream bufferedoutputstream =
		       					new BufferedOutputStream(
		       					new FileOutputStream(myLocation + zipentry.getName()));
					try {
						int count;
						while ((count = zipinputstream.read(data)) > 0)
							bufferedoutputstream.write(data, 0, count);
					} finally {
						bufferedoutputstream.close();
					}

					zipinputstream.closeEntry();
				}
            }
            zipinputstream.close();

        } catch (Exception e) {
        	Log.e("Decompress", "unzip", e);
        } finally {
            if (zipinputstream != null) {
                try {
                    zipinputstream.close();
                } catch (IOException ignored) {
                }
            }
        }
        Log.d(TAG, "finished unzipping");
    }

	/**
	 * Canonical paths resolve .. segments and symbolic links before the comparison, so a name like
	 * ../x.png under /data/maps resolves to /data/x.png and is rejected. The added separator keeps
	 * a sibling such as /data/maps2 from passing the prefix test.
	 */
	private void checkPathVulnerability(ZipEntry zipentry) throws IOException {
		// check path vulnerability: the entry must resolve inside the target folder
		File file = new File(myLocation, zipentry.getName());
		String canonicalLocation = new File(myLocation).getCanonicalPath();
		if (!file.getCanonicalPath().startsWith(canonicalLocation + File.separator)) {
			throw new SecurityException("Security exception: "+myLocation);
		}
	}
}
