/*
 * Reserves room above, and paints a section header for, RecyclerView rows whose view holder
 * implements SectionItem and reports that a section starts there. getItemOffsets and onDraw both
 * ask sectionOf about the holder, so a row gets its gap and its header together. One inflated
 * header view is reused: it is measured, laid out and drawn once for each such row on every pass.
 */
package com.zenvevia.amp.lib.filter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvevia.amp.lib.databinding.FilterSectionHeaderBinding;

/**
 * Draws a section header above each row whose holder says a section starts there, in a gap of
 * the given height.
 */
public class MixedFilterSectionDecoration extends RecyclerView.ItemDecoration {

	private final int sectionHeight;
	/**
	 * Inflated on the first draw and then relaid out for every header; it is never attached to the
	 * parent, so it appears only through the explicit draw call.
	 */
	private TextView headerView;

	public MixedFilterSectionDecoration(int sectionHeight) {
		this.sectionHeight = sectionHeight;
	}

	@Override
	public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
			@NonNull RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
		SectionItem section = sectionOf(parent, view);
		if (section != null && section.isSectionNeeded()) {
			outRect.top = sectionHeight;
		}
	}

	@Override
	public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		super.onDraw(canvas, parent, state);
		if (headerView == null) {
			headerView = FilterSectionHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
		}
		int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
		for (int i = 0; i < parent.getChildCount(); i++) {
			View child = parent.getChildAt(i);
			SectionItem section = sectionOf(parent, child);
			if (section == null || !section.isSectionNeeded()) {
				continue;
			}
			headerView.setText(section.getSectionHeader());
			headerView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(sectionHeight, View.MeasureSpec.EXACTLY));
			headerView.layout(0, 0, width, sectionHeight);
			canvas.save();
			// Moves the origin into the gap above the child, at its top minus the section height;
			// e.g. a child at y=300 with 48 px sections gets its header drawn from y=252.
			canvas.translate(parent.getPaddingLeft(), child.getTop() - sectionHeight);
			headerView.draw(canvas);
			canvas.restore();
		}
	}

	private static SectionItem sectionOf(RecyclerView parent, View child) {
		RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
		return holder instanceof SectionItem ? (SectionItem) holder : null;
	}
}
