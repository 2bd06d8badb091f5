/*
 * A Gallery in which each cell is turned about its vertical axis and shrunk in proportion to how
 * far its centre lies from the gallery's centre. The gallery's own item-selected events are
 * forwarded as onScrolledToPosition, and each scroll change of the view as onScrolling.
 * scrollToPosition keeps a requested position within the adapter's range.
 */
package com.zenvevia.amp.lib.uielements.carousel.containers;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.AdapterView;
import android.widget.Gallery;

/**
 * A horizontal cover flow: the centred cell is shown full size and the cells beside it are turned
 * and shrunk with their distance from the centre. Tells a listener which position it settled on.
 */
@SuppressWarnings("deprecation")
public class FeatureCoverFlow extends Gallery {

	public interface OnScrollPositionListener {
		void onScrolledToPosition(int position);

		void onScrolling();
	}

	/**
	 * At the largest offset of ±1, a cell turns 45 degrees and shrinks to 70 percent.
	 */
	private static final float MAX_ROTATION = 45f;
	private static final float MIN_SCALE = 0.7f;

	private final Camera camera = new Camera();
	private OnScrollPositionListener scrollPositionListener;

	public FeatureCoverFlow(Context context) {
		this(context, null);
	}

	public FeatureCoverFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Without this, the ViewGroup would never call getChildStaticTransformation, and all cells
		// would be drawn flat.
		setStaticTransformationsEnabled(true);
		setSpacing(0);
		// The position listener is fed through this item-selected listener, so calling
		// setOnItemSelectedListener later would replace it and stop onScrolledToPosition.
		setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (scrollPositionListener != null) {
					scrollPositionListener.onScrolledToPosition(position);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	public void setOnScrollPositionListener(OnScrollPositionListener listener) {
		this.scrollPositionListener = listener;
	}

	/** Moves to the position, kept within the cells there are. */
	public void scrollToPosition(int position) {
		// With 5 cells, 9 becomes 4 and -2 becomes 0; with no adapter or no cells, nothing moves.
		int count = getAdapter() == null ? 0 : getAdapter().getCount();
		if (count == 0) {
			return;
		}
		setSelection(Math.max(0, Math.min(count - 1, position)), true);
	}

	public int getScrollPosition() {
		return getSelectedItemPosition();
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollPositionListener != null) {
			scrollPositionListener.onScrolling();
		}
	}

	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {
		// The Transformation may carry state from an earlier child, so it is cleared before the
		// matrix is built.
		t.clear();
		t.setTransformationType(Transformation.TYPE_MATRIX);
		int centre = getWidth() / 2;
		int childCentre = child.getLeft() + child.getWidth() / 2;
		// With a width of 1000 the centre is 500; a child centred at 750 gives 0.5, and one at
		// 1200 gives 1.4, clamped to 1. A width of 0 before layout gives 0, which avoids dividing
		// by zero.
		float offset = centre == 0 ? 0f : Math.max(-1f, Math.min(1f, (childCentre - centre) / (float) centre));

		Matrix matrix = t.getMatrix();
		camera.save();
		// The sign turns cells on the right (positive offset) the opposite way from cells on the
		// left; an offset of 0.5 gives -22.5 degrees.
		camera.rotateY(-offset * MAX_ROTATION);
		camera.getMatrix(matrix);
		// save and restore leave the shared camera unrotated for the next child.
		camera.restore();
		// An offset of 0.5 gives a scale of 1 - 0.3 × 0.5 = 0.85.
		float scale = 1f - (1f - MIN_SCALE) * Math.abs(offset);
		// The pre- and post-translations move the origin to the child's centre, so both the
		// rotation and the scaling happen about that centre rather than the top-left corner.
		matrix.preTranslate(-child.getWidth() / 2f, -child.getHeight() / 2f);
		matrix.postScale(scale, scale);
		matrix.postTranslate(child.getWidth() / 2f, child.getHeight() / 2f);
		// Returning true tells the gallery to apply the transformation when it draws this child.
		return true;
	}
}
