/*
 * getUrls reads the opened file line by line. It keeps the trimmed value after the first '=' of
 * each line whose key starts with "file" in any case, so File1 and FILE10 count while Title1 and
 * Length1 do not.
 */
package com.zenvevia.amp.lib.radio;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

/**
 * Reads a PLS file: the value of each "FileN=url" line, in file order.
 */
public class PlsParser implements PlaylistParser {

    private final BufferedReader reader;

    public PlsParser(final File file) throws FileNotFoundException {
        reader = new BufferedReader(new FileReader(file), 1024);
    }

    @Override
    public List<String> getUrls() {
        // The reader is closed at the end, so a second call on the same parser gets an IOException
        // and returns an empty list.
        final LinkedList<String> urls = new LinkedList<String>();
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                String l = line.trim();
                int eq = l.indexOf('=');
                // eq > 0 skips lines with no '=' or a leading one. An '=' inside the URL is kept,
                // since only the first one splits.
                if (eq > 0 && l.substring(0, eq).toLowerCase().startsWith("file")) {
                    String url = l.substring(eq + 1).trim();
                    if (url.length() > 0) {
                        urls.add(url);
                    }
                }
            }
            reader.close();
        } catch (IOException e) {
            // On a read error, the URLs found so far are still returned.
            e.printStackTrace();
        }
        return urls;
    }
}
