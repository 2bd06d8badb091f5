package com.zenvevia.amp.lib.transfer;

import java.util.ArrayList;
import java.util.List;

/**
 * A revision web service response: the rows added or updated since the revision asked for, and
 * the ids of the rows deleted.
 */
public abstract class AbstractResponseTO<T extends ObjectTO> {

	private List<T> addedOrUpdated = new ArrayList<>();
	private List<Integer> deleted = new ArrayList<>();

	public List<T> getAddedOrUpdated() {
		return addedOrUpdated == null ? new ArrayList<T>() : addedOrUpdated;
	}

	public void setAddedOrUpdated(List<T> addedOrUpdated) {
		this.addedOrUpdated = addedOrUpdated;
	}

	public List<Integer> getDeleted() {
		return deleted == null ? new ArrayList<Integer>() : deleted;
	}

	public void setDeleted(List<Integer> deleted) {
		this.deleted = deleted;
	}
}
