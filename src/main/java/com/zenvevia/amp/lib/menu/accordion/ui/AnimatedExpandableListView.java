/*
 * Adds a fade-in to group expansion on an ExpandableListView. setAdapter finds the animated
 * adapter, unwrapping a WrapperExpandableListAdapter when one is given. expandGroupWithAnimation
 * marks the group in that adapter before it expands. The adapter's getChildView then fades each
 * child of a marked group and clears the mark once the last child has been handed out. Collapsing
 * clears the mark, so a later plain expand is not animated. With any other adapter type, both
 * methods fall back to a plain expand or collapse.
 */
package com.zenvevia.amp.lib.menu.accordion.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import java.util.HashSet;
import java.util.Set;

/**
 * ExpandableListView whose groups can open with their children fading in. Its adapter (given
 * directly or inside a WrapperExpandableListAdapter) extends AnimatedExpandableListAdapter.
 */
public class AnimatedExpandableListView extends ExpandableListView {

	/**
	 * Length of each child's fade, in milliseconds.
	 */
	private static final long ANIMATION_DURATION = 250;

	private AnimatedExpandableListAdapter animatedAdapter;

	public AnimatedExpandableListView(Context context) {
		super(context);
	}

	public AnimatedExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AnimatedExpandableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setAdapter(ExpandableListAdapter adapter) {
		super.setAdapter(adapter);
		// Unwrapping lets FloatingGroupExpandableListView, which installs a wrapper, still reach
		// the animated adapter inside it.
		ExpandableListAdapter inner = adapter;
		if (inner instanceof WrapperExpandableListAdapter) {
			inner = ((WrapperExpandableListAdapter) inner).getWrappedAdapter();
		}
		// Reset to null for other adapters, so an adapter from an earlier setAdapter call is never
		// marked by mistake.
		animatedAdapter = inner instanceof AnimatedExpandableListAdapter ? (AnimatedExpandableListAdapter) inner : null;
	}

	public boolean expandGroupWithAnimation(int groupPosition) {
		if (animatedAdapter != null) {
			// The mark is set before expandGroup, so it is already in place when the list next
			// asks for this group's child views.
			animatedAdapter.startExpandAnimation(groupPosition);
		}
		return expandGroup(groupPosition, true);
	}

	public boolean collapseGroupWithAnimation(int groupPosition) {
		if (animatedAdapter != null) {
			// Removing the mark here covers groups whose last child was never drawn, or that have
			// no children at all, since getChildView is the only other place that clears it.
			animatedAdapter.stopExpandAnimation(groupPosition);
		}
		return collapseGroup(groupPosition);
	}

	/**
	 * Adapter whose children are given through getRealChildView / getRealChildrenCount; the
	 * children of a group being opened with animation fade in.
	 */
	public static abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {

		/**
		 * Positions of groups whose children should fade in the next time they are drawn.
		 */
		private final Set<Integer> expanding = new HashSet<>();

		public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild,
				View convertView, ViewGroup parent);

		public abstract int getRealChildrenCount(int groupPosition);

		void startExpandAnimation(int groupPosition) {
			expanding.add(groupPosition);
		}

		void stopExpandAnimation(int groupPosition) {
			expanding.remove(groupPosition);
		}

		/**
		 * Final, so subclasses cannot skip the fade; they supply their views through
		 * getRealChildView instead.
		 */
		@Override
		public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
				View convertView, ViewGroup parent) {
			View view = getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
			if (expanding.contains(groupPosition)) {
				Animation fadeIn = new AlphaAnimation(0f, 1f);
				fadeIn.setDuration(ANIMATION_DURATION);
				view.startAnimation(fadeIn);
				// Clearing on the last child gives one fade per expansion. Children redrawn later
				// by scrolling appear without animation, as long as the last child was reached.
				if (isLastChild) {
					expanding.remove(groupPosition);
				}
			}
			return view;
		}

		@Override
		public final int getChildrenCount(int groupPosition) {
			return getRealChildrenCount(groupPosition);
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
	}
}
