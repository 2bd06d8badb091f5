/*
 * Converts a string list to JSON array text and back, so a list fits in one text column. Null maps
 * to null both ways, and text that cannot be parsed reads back as null.
 */
package net.pelvevik.android.core.database;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores a list of strings (the settings' beacon UUIDs and namespace ids) as JSON array text.
 */
public final class StringListConverter {

    private StringListConverter() {
    }

    public static String fromList(List<String> list) {
        // The list ["a", "b"] gives the text ["a","b"], and an empty list gives [].
        return list == null ? null : new JSONArray(list).toString();
    }

    public static List<String> toList(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(json);
            List<String> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
            return list;
        } catch (JSONException e) {
            return null;
        }
    }
}
