// Stand-in for the ticketing SDK's AXSBanner view (a message banner in its screens); no member of
// it is called beyond the view constructors that layout inflation uses.
package com.belrelia.sdk.ui.template;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AXSBanner extends FrameLayout {
    public AXSBanner(Context context) {
        super(context);
    }

    public AXSBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
