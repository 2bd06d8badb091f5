/*
 * Submits a data-collection form on a background thread to an endpoint built from the app domain,
 * device and form id, records the outcome in shared preferences, and then notifies listeners on
 * the main thread. One of the init overloads must run before execute, because init injects the
 * host that getUrl needs. doInBackground sends either a ready SubmitTO or one built from
 * formValues. onPostExecute passes the status and error message to any listeners.
 */
package com.zenvevia.amp.lib.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.zenvevia.amp.lib.AppDomain;
import com.zenvevia.amp.lib.LibraryApplication;
import com.zenvevia.amp.lib.di.HasApplicationComponent;
import com.zenvevia.amp.lib.host.HostProvider;
import com.zenvevia.amp.lib.http.HttpAmpService;
import com.zenvevia.amp.lib.messaging.Messaging;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SubmitFormTask extends AsyncTask<DataCollectionForm.SubmitTO, Void, SubmitFormTask.FormSubmissionResult> {

    /**
     * Only the map's values are sent, as a list in the map's iteration order; the path that uses
     * it runs only when execute gets no SubmitTO.
     */
    private Map<DataCollectionFieldTO, DataCollectionForm.SubmitObjectTO> formValues;

    /**
     * Used both as the last URL path segment and, as a decimal string, as the key in both
     * preference files.
     */
    private int formId;

    /**
     * Null until init runs, because injection happens there and not at construction.
     */
    @Inject
    HostProvider host;

    /**
     * Stays null when the two-argument init is used, which makes onPostExecute skip every
     * callback.
     */
    private List<DataCollectionFormSubmissionListener> mFormSubmitListeners;

    /**
     * Handed back unchanged to success listeners and stored in the result.
     */
    private Map<String, String> fields;


    public void init(Map<DataCollectionFieldTO, DataCollectionForm.SubmitObjectTO> formValues, int mFormId) {
        ((HasApplicationComponent) LibraryApplication.context).getComponent().inject(this);

        this.formValues = formValues;
        this.formId = mFormId;
    }

    public void init(Map<DataCollectionFieldTO, DataCollectionForm.SubmitObjectTO> formValues, int formId,
                     List<DataCollectionFormSubmissionListener> mFormSubmitListeners, Map<String, String> fields) {
        ((HasApplicationComponent) LibraryApplication.context).getComponent().inject(this);

        this.formValues = formValues;
        this.formId = formId;
        this.mFormSubmitListeners = mFormSubmitListeners;
        this.fields = fields;
    }

    @Override
    protected FormSubmissionResult doInBackground(DataCollectionForm.SubmitTO... formTo) {

        int statusCode;
        // One file marks forms as submitted and the other holds forms still waiting to be sent;
        // both are keyed by form id, and markSuccess moves a form from the second to the first.
        SharedPreferences settings = LibraryApplication.context.getSharedPreferences("DataCollectionSubmitted", Context.MODE_PRIVATE);
        SharedPreferences cacheSettings = LibraryApplication.context.getSharedPreferences("DataCollectionFormToSubmit", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        SharedPreferences.Editor cacheeditor = cacheSettings.edit();
        String formUrl = getUrl(formId);
        HttpAmpService service = new HttpAmpService(formUrl);
        DataCollectionForm.SubmitTO formSubmission;
        // A SubmitTO passed to execute takes priority over formValues, and only its first element
        // is sent. On HTTP 200 this path also clears the local cache table, which the formValues
        // path does not do.
        if (formTo != null && formTo.length > 0) {
            service.sendRequestOnly(formTo[0]);
            statusCode = service.getResponseStatus();
            if (statusCode == HttpURLConnection.HTTP_OK) {
                markSuccess(formId, editor, cacheeditor);
                DataCollectionDBManager.deleteDataCollectionCacheTable();
            }
        } else if (formValues != null) {
            // Builds the payload from the map's values plus the device id, so the caller only has
            // to supply the field-to-value map.
            formSubmission = new DataCollectionForm.SubmitTO(new ArrayList<DataCollectionForm.SubmitObjectTO>(formValues.values()), Messaging.getDeviceId());
            service.sendRequestOnly(formSubmission);
            statusCode = service.getResponseStatus();
            if (statusCode == HttpURLConnection.HTTP_OK) {
                markSuccess(formId, editor, cacheeditor);
            }
        } else
            statusCode = -1;
        // Both editors are committed on every path, including failures where nothing was staged;
        // commit writes synchronously, and here it runs off the main thread.
        editor.commit();
        cacheeditor.commit();
        return new FormSubmissionResult(statusCode, service.getErrorMessage(), fields);

    }

    @Override
    protected void onPostExecute(FormSubmissionResult result) {
        super.onPostExecute(result);
        // With listeners present, exactly one of the two callbacks reaches every listener: success
        // only for status 200, failure for any other code, including -1.
        if (mFormSubmitListeners != null && mFormSubmitListeners.size() > 0) {
            if (result.getResponseStatus() == HttpURLConnection.HTTP_OK) {
                for (DataCollectionFormSubmissionListener listener : mFormSubmitListeners) {
                    listener.onSubmissionSuccess(fields);
                }
            } else {
                for (DataCollectionFormSubmissionListener listener : mFormSubmitListeners) {
                    listener.onSubmissionFailed(result.getResponseStatus(), result.getErrorMessage());
                }
            }
        }
    }

    /**
     * For formId 7, key "7" is set to true in the submitted file and removed from the pending
     * file; both are committed later, in doInBackground.
     */
    private void markSuccess(int formId, SharedPreferences.Editor editor, SharedPreferences.Editor cacheEditor) {
        //update submitted form data collection settings
        editor.putBoolean(Integer.toString(formId), true);
        //remove form from forms to submit in settings
        cacheEditor.remove(Integer.toString(formId));
    }

    private String getUrl(int formId) {

        String url;
        // For app domain A, device D and form 42, this yields the data service URL followed by
        // "UserDataCollection.svc/appid/A/user/D/42". No separator is added after the base URL, so
        // the join depends on how the base ends.
        url = host.getDataServiceUrl() +
                "UserDataCollection.svc"
                + "/appid/" + AppDomain.getAppDomainID() + "/user/" + Messaging.getDeviceId()
                + "/" + formId;

        return url;
    }


    /**
     * A non-static inner class, so each instance keeps a reference to its task. It carries the
     * HTTP status (or -1) and the service's error message from the background thread to
     * onPostExecute.
     */
    public class FormSubmissionResult {
        private int responseCode;
        private String errorMessage;
        private Map<String, String> fields;

        public FormSubmissionResult(int responseCode, String errorMessage, Map<String, String> fields) {
            this.responseCode = responseCode;
            this.errorMessage = errorMessage;
            this.fields = fields;
        }

        public int getResponseStatus() {
            return responseCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }
}
