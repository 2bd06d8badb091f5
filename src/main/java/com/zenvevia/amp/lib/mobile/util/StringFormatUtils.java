/*
 * Formats a byte count as KB, MB, GB or TB by dividing by 1024 per step and keeping the first unit
 * whose value is below 512. For example, 600,000 bytes is 585.9 KB, which is too large, so the
 * result is 0.57 MB, or 1 MB without higher precision. At 512 TB or more, the initial fallback
 * string is returned.
 */
package com.zenvevia.amp.lib.mobile.util;

public final class StringFormatUtils {

    private StringFormatUtils() {
    }

    public static String getBytesString(final long bytes,
                                        final boolean higherPrecision) {
        final String[] units = new String[]{"KB", "MB", "GB", "TB"};
        double degree = bytes;
        String result = "\u221e";
        for (int i = 0; i < units.length; i++) {
            degree /= 1024.0;
            if (degree < 512) {
                if (higherPrecision) {
                    result = String.format("%.2f %s", degree, units[i]);
                } else {
                    result = String.format("%d %s", Math.round(degree), units[i]);
                }
                break;
            }
        }

        return result;
    }
}
