package com.zenvevia.amp.lib.datacollection;

import java.util.Map;

/**
 * Told about the outcome of a form's validation and submission.
 */
public interface DataCollectionFormSubmissionListener {

    void onSubmissionSuccess(Map<String, String> fields);

    void onSubmissionFailed(int responseCode, String message);

    void onValidateError(String title, String message);
}
