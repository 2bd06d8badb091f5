package com.zenvevia.amp.lib.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

/**
 * A fragment that shows an expandable list: the view with the id {@code @android:id/list} in its
 * layout, or, without a layout of its own, a bare ExpandableListView.
 */
public class ExpandableListFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ExpandableListView list = new ExpandableListView(inflater.getContext());
		list.setId(android.R.id.list);
		return list;
	}

	public ExpandableListView getExpandableListView() {
		View root = getView();
		return root == null ? null : (ExpandableListView) root.findViewById(android.R.id.list);
	}
}
