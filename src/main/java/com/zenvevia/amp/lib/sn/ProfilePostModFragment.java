/*
 * The same screen as its parent, except that onCreate injects this fragment a second time, with
 * its own type as the target, after the parent's injection.
 */
package com.zenvevia.amp.lib.sn;

import android.os.Bundle;

import com.zenvevia.amp.lib.di.HasActivityComponent;

/**
 * The profile post screen of ProfilePostModActivity.
 */
public class ProfilePostModFragment extends AbstractProfileFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((HasActivityComponent) getActivity()).getComponent().inject(this);
	}
}
