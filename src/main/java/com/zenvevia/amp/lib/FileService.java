/*
 * Static helpers over app-private storage: saving a bitmap as PNG, copying an input stream to a
 * file, and reading a file back as UTF-8 text or raw bytes. IO failures are logged and reported by
 * returning false or null instead of throwing. The first save overload picks its folder through
 * AppDomain, a domain-named subfolder in a child app and the files directory itself in the parent
 * app. The second save closes its input stream itself, and the first hands it to InputStreamTask.
 */
package com.zenvevia.amp.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.StrictMode;

import com.zenvevia.amp.lib.util.LOG;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class FileService {
    /**
     * PNG is lossless, so the quality value 100 has no effect; returns true after flush and close,
     * false on any IOException, such as a path that cannot be opened.
     */
    public static boolean savePhoto(Bitmap imageBitmap, File outputFile){
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(outputFile);
            imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            LOG.INSTANCE.e("savePhoto", e);
            return false;
        } finally {
            // out stays null if the FileOutputStream constructor threw, so only a stream that was
            // opened gets closed.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    LOG.INSTANCE.e("savePhoto", e);
                }
            }
        }
        return true;
    }
    /**
     * Returns null only when the file cannot be opened; otherwise it returns
     * getStringForInputStream's text, and that method closes the stream.
     */
    public static String readFile(File file){
        try {
            return getStringForInputStream(new FileInputStream(file));
        } catch (FileNotFoundException e) {
            LOG.INSTANCE.e("readFile", e);
        }
        return null;
    }
    public static boolean save(InputStream iStream, String fileName) {
        // Permits every operation on the calling thread, including disk access, so the write
        // raises no StrictMode violation on the main thread; the policy stays set on that thread
        // after the method returns.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        boolean success = false;
        OutputStream output = null;
        try {
            // In a child app the file goes to filesDir/<domain id>/<fileName>, e.g. domain 42 and
            // logo.png give filesDir/42/logo.png, and the folder is created first if absent.
            if (!AppDomain.amCurrentlyInParentApp()) {
                String path = LibraryApplication.context.getFilesDir() + "/" + AppDomain.getAppDomainID();
                File dir = new File(path);
                if (!dir.exists())
                    dir.mkdirs();

                File file = new File(path + "/" + fileName);
                FileOutputStream fOutputStream = new FileOutputStream(file);
                output = new BufferedOutputStream(fOutputStream);
            } else {
                // openFileOutput with MODE_PRIVATE writes straight into the files directory and
                // replaces an existing file of that name.
                FileOutputStream fos = LibraryApplication.context.openFileOutput(fileName,
                        Context.MODE_PRIVATE);
                output = new BufferedOutputStream(fos);
            }
            byte data[] = new byte[1024];
            int count;
            // Copies in 1024-byte chunks, and a read that returns 0 or -1 ends the loop.
            while ((count = iStream.read(data)) > 0) {
                output.write(data, 0, count);
            }
            // success turns true only after the whole stream is copied; any exception before that
            // leaves it false.
            success = true;

        } catch (Exception e) {
            LOG.INSTANCE.e("Save error", e);

        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    LOG.INSTANCE.e("save", e);
                }
            }
            // The input stream goes to InputStreamTask rather than being closed on this thread.
            if(iStream != null) {
                //Cleanup the asset
                new InputStreamTask().execute(iStream);
            }
        }
        return success;
    }

    /**
     * Writes to filesDir/dirStructure whatever the domain, adding a slash when the path lacks one,
     * e.g. "img" and "a.png" give filesDir/img/a.png. Append is false, so an existing file is
     * overwritten. Returns true after the copy and false on any exception, and closes both streams
     * in finally.
     */
    public static boolean save(String dirStructure, InputStream iStream, String fileName) {
        OutputStream output = null;
        try {
            String path = LibraryApplication.context.getFilesDir() + "/" + dirStructure;
            File dir = new File(path);
            // The result of mkdirs is not checked; if the folder is missing, the FileOutputStream
            // constructor throws and the method returns false.
            dir.mkdirs();

            if (!path.endsWith("/"))
                path += "/";
            File file = new File(path + fileName);
            FileOutputStream fileOutputStream = new FileOutputStream(file, false);
            output = new BufferedOutputStream(fileOutputStream);

            byte data[] = new byte[1024];
            int count;
            while ((count = iStream.read(data)) > 0) {
                output.write(data, 0, count);
            }
            return true;
        } catch (Exception e) {
            LOG.INSTANCE.e("Save error", e);
            return false;
        } finally {
            // closing streams
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    LOG.INSTANCE.e("save", e);
                }
            }
            if (iStream != null) {
                try {
                    iStream.close();
                } catch (IOException e) {
                    LOG.INSTANCE.e("save", e);
                }
            }
        }
    }

   /**
    * Returns null for a null stream. Otherwise it decodes as UTF-8 and ends every line with \n, so
    * "a\r\nb" gives "a\nb\n" and empty input gives "". The stream is closed whether or not reading
    * succeeds.
    */
   public static String getStringForInputStream(InputStream is) {
        if(is == null) {
            LOG.INSTANCE.d("input stream is null");
            return null;
        }
        StringBuilder sb = new StringBuilder();
        try{
            BufferedReader bReader =
                    new BufferedReader(
                            new InputStreamReader(is, "UTF-8"), 8192);
            // readLine strips "\n", "\r" or "\r\n", which is why each line gets its own "\n"
            // appended.
            String line = bReader.readLine();
            while (line != null) {
                sb.append(line).append("\n");
                line = bReader.readLine();
            }
            //Cleanup the asset
            is.close();
        } catch (IOException e) {
            // After an IOException the text read so far is still returned, not null.
            LOG.INSTANCE.e("IOException:", e);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                LOG.INSTANCE.e("IOException:", e);
            }
        }
        return sb.toString();
    }

    /**
     * Reads the file at the given path into a byte array through a growing ByteArrayOutputStream,
     * e.g. a missing path is logged and gives null, as does a failed read. Unlike save, the loop
     * stops only when read returns -1.
     */
    public static byte[] getBytesForFile(String file) {
        InputStream is = null;
        try {
            File f = new File(file);
            is = new FileInputStream(f);
            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
            int bufferSize = 1024;
            byte[] buffer = new byte[bufferSize];
            int len = 0;
            while ((len = is.read(buffer)) != -1) {
                byteBuffer.write(buffer, 0, len);
            }
            byte[] array = byteBuffer.toByteArray();
            is.close();
            byteBuffer.close();
            return array;
        } catch (IOException e) {
            LOG.INSTANCE.e("Exception getting file:" + file);
            return null;
        } finally {
            // is stays null when the file could not be opened, so nothing is closed in that case.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    LOG.INSTANCE.e("Exception closing file:" + file);
                }
            }
        }
    }
}
