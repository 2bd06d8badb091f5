/*
 * Reads a playlist file line by line and returns, in file order, the lines that look like entries,
 * skipping blank lines and those starting with # or <.
 */
package com.zenvevia.amp.lib.radio;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

public class M3uParser implements PlaylistParser {

    private final BufferedReader reader;

    public M3uParser(final File file) throws FileNotFoundException {
        // The file is opened here, so a missing file fails at construction. getUrls closes the
        // reader, so each parser yields its URLs once; a second call hits an IOException and
        // returns an empty list.
        reader = new BufferedReader(new FileReader(file), 1024);
    }

    @Override
    public List<String> getUrls() {
        final LinkedList<String> urls = new LinkedList<String>();
        String line;
        // a failed read is logged and ends reading
        while (true) {
            try {
                line = reader.readLine();
                if (line == null) {
                    closeReader();
                    return urls;
                }
                // The untrimmed line is stored, so whitespace around an entry stays in the
                // returned URL.
                if (isUrl(line))
                    urls.add(line);
            } catch (IOException e) {
                e.printStackTrace();
                // Whatever was collected before the failure is returned.
                closeReader();
                return urls;
            }
        }
    }

    private void closeReader() {
        try {
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean isUrl(final String str) {
        String l = str.trim();
        return l.length() > 0 && l.charAt(0) != '#' && l.charAt(0) != '<';
    }

}
