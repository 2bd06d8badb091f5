package com.zenvevia.amp.lib.datacollection;

import android.content.res.Resources;

import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.R;
import com.zenvevia.amp.lib.connect.ConnectivityService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the values entered in a data collection form, checks the required fields and submits the
 * form through SubmitFormTask. Without a network the values are also kept in the data collection
 * table, from which SubmitStartupValues sends them at the next start.
 */
public class DataCollectionForm {

    private int formId;
    private final List<DataCollectionFormSubmissionListener> listeners = new ArrayList<DataCollectionFormSubmissionListener>();
    private final List<DataCollectionFieldTO> requiredFields = new ArrayList<DataCollectionFieldTO>();
    private final Map<DataCollectionFieldTO, SubmitObjectTO> formValues = new LinkedHashMap<DataCollectionFieldTO, SubmitObjectTO>();
    private SubmitFormTask submitTask;

    public void init(int rootId, DataCollectionFormSubmissionListener listener) {
        formId = rootId;
        listeners.add(listener);
    }

    public void addRequiredField(DataCollectionFieldTO field) {
        if (!requiredFields.contains(field)) {
            requiredFields.add(field);
        }
    }

    public void addFormValue(DataCollectionFieldTO field, String value) {
        formValues.put(field, new SubmitObjectTO(field.getName(), value));
    }

    public void removeFormValue(DataCollectionFieldTO field) {
        formValues.remove(field);
    }

    public SubmitObjectTO getFormValues(DataCollectionFieldTO field) {
        return formValues.get(field);
    }

    /**
     * False, after telling the listener, when a required field has no value.
     */
    public boolean validateData(DataCollectionFormSubmissionListener listener) {
        Resources res = LibraryApplication.context.getResources();
        for (DataCollectionFieldTO field : requiredFields) {
            SubmitObjectTO value = formValues.get(field);
            if (value == null || value.value == null || value.value.trim().length() == 0) {
                listener.onValidateError(res.getString(R.string.userdata_required_field_title),
                        res.getString(R.string.userdata_required_field_message, field.getLabel()));
                return false;
            }
        }
        return true;
    }

    /**
     * Starts one submission; a second call does nothing until resetSubmitTask.
     */
    public void submitData(HashMap<String, String> fields) {
        if (submitTask != null) {
            return;
        }
        if (!ConnectivityService.networkAvailable()) {
            DataCollectionDBManager.saveValuesToDataCollectionTable(formId, new ArrayList<SubmitObjectTO>(formValues.values()));
        }
        submitTask = new SubmitFormTask();
        submitTask.init(formValues, formId, listeners, fields);
        submitTask.execute();
    }

    public void resetSubmitTask() {
        submitTask = null;
    }

    /**
     * The body posted to the data collection service.
     */
    public static class SubmitTO {
        public List<SubmitObjectTO> values;
        public String deviceId;

        public SubmitTO(List<SubmitObjectTO> values, String deviceId) {
            this.values = values;
            this.deviceId = deviceId;
        }
    }

    /**
     * One field name and its value.
     */
    public static class SubmitObjectTO {
        public String key;
        public String value;

        public SubmitObjectTO(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
