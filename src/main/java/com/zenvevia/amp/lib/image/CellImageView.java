package com.zenvevia.amp.lib.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image view of a menu cell (cell_social_tour).
 */
public class CellImageView extends ImageView {

    public CellImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
