package com.zenvevia.amp.lib.datacollection;

import android.content.Context;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.item.Item;
import com.zenvevia.amp.lib.item.ItemManager;

/**
 * Decides whether a data collection form is still to be shown: not once it was submitted, and
 * for a show-once form not once it was displayed.
 */
public class DataCollectionFormManager {

    private static final String SHOW_ONCE_IEP = "showonce";

    public static boolean showForm(int formId) {
        boolean submitted = LibraryApplication.context
                .getSharedPreferences("DataCollectionSubmitted", Context.MODE_PRIVATE)
                .getBoolean(Integer.toString(formId), false);
        return !submitted && !showOnceAndAlreadyShown(formId);
    }

    public static boolean showOnceAndAlreadyShown(int formId) {
        Item form = ItemManager.getItemForId(formId);
        boolean showOnce = form != null && Boolean.parseBoolean(form.getItemExtraProperty(SHOW_ONCE_IEP));
        return showOnce && LibraryApplication.context
                .getSharedPreferences("DataCollectionDisplayed", Context.MODE_PRIVATE)
                .getBoolean(Integer.toString(formId), false);
    }
}
