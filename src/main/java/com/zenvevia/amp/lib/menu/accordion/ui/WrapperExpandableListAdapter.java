/*
 * Passes every adapter call, including observer registration, to one wrapped adapter, and hands
 * that adapter out through getWrappedAdapter. FloatingGroupExpandableListView recognises this type
 * and asks it for the group views of its floating header. AnimatedExpandableListView unwraps it to
 * reach an animated adapter inside.
 */
package com.zenvevia.amp.lib.menu.accordion.ui;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

/**
 * Passes every call on to the adapter it wraps, so that a FloatingGroupExpandableListView can
 * also draw the wrapped adapter's group views on its own.
 */
public class WrapperExpandableListAdapter extends BaseExpandableListAdapter {

	/**
	 * Set once, in the constructor; every method uses it, so a null here fails on the first call.
	 */
	private final BaseExpandableListAdapter wrapped;

	public WrapperExpandableListAdapter(BaseExpandableListAdapter wrapped) {
		this.wrapped = wrapped;
	}

	public BaseExpandableListAdapter getWrappedAdapter() {
		return wrapped;
	}

	/**
	 * Observers are registered on the wrapped adapter, so its change notifications reach the list
	 * directly, and this object's own observer list stays empty.
	 */
	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		wrapped.registerDataSetObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		wrapped.unregisterDataSetObserver(observer);
	}

	@Override
	public int getGroupCount() {
		return wrapped.getGroupCount();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return wrapped.getChildrenCount(groupPosition);
	}

	@Override
	public Object getGroup(int groupPosition) {
		return wrapped.getGroup(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return wrapped.getChild(groupPosition, childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return wrapped.getGroupId(groupPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return wrapped.getChildId(groupPosition, childPosition);
	}

	@Override
	public boolean hasStableIds() {
		return wrapped.hasStableIds();
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		return wrapped.getGroupView(groupPosition, isExpanded, convertView, parent);
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		return wrapped.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return wrapped.isChildSelectable(groupPosition, childPosition);
	}

	/**
	 * Forwarded so the wrapped adapter's expand and collapse hooks still run.
	 */
	@Override
	public void onGroupExpanded(int groupPosition) {
		wrapped.onGroupExpanded(groupPosition);
	}

	@Override
	public void onGroupCollapsed(int groupPosition) {
		wrapped.onGroupCollapsed(groupPosition);
	}
}
