/*
 * Sends any data-collection values held in the local table as one form submission. submitAll runs
 * submitUserDataForms, which reads the cached form, pairs each field name with its value, tags the
 * set with the device id and hands it to a SubmitFormTask for that form id.
 */
package com.zenvevia.amp.lib.sync;

import com.zenvevia.amp.lib.datacollection.DataCollectionDBManager;
import com.zenvevia.amp.lib.datacollection.DataCollectionForm;
import com.zenvevia.amp.lib.datacollection.SubmitFormTask;
import com.zenvevia.amp.lib.messaging.Messaging;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SubmitStartupValues {

	@Inject
	public SubmitStartupValues() {
	}

	public void submitAll() {
		submitUserDataForms();
	}

	/**
	 * Pairs fields and values by index, so values must hold at least as many entries as fields;
	 * extra values are ignored, and empty lists give an empty submission.
	 */
	private DataCollectionForm.SubmitTO genSubmitTO(List<String> fields, List<String> values) {
		List<DataCollectionForm.SubmitObjectTO> submitObjects = new ArrayList<DataCollectionForm.SubmitObjectTO>();
		for (int i = 0; i < fields.size(); i++) {
			submitObjects.add(new DataCollectionForm.SubmitObjectTO(fields.get(i), values.get(i)));
		}
		String deviceId = Messaging.getDeviceId();
		return new DataCollectionForm.SubmitTO(submitObjects, deviceId);
	}

	// Submits the stored data collection values, if there are any
	private void submitUserDataForms() {
		DataCollectionDBManager.DataCollectionCache formValueArrays = DataCollectionDBManager.getValuesFromDataCollectionTable();
		// A null cache means nothing is stored, so no task is created.
		if (formValueArrays == null)
			return;
		DataCollectionForm.SubmitTO submitTO = genSubmitTO(formValueArrays.fields, formValueArrays.values);
		SubmitFormTask submitFormTask = new SubmitFormTask();
		submitFormTask.init(null, formValueArrays.formId);
		submitFormTask.execute(new DataCollectionForm.SubmitTO[] { submitTO });
	}

}
