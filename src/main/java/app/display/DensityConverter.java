package app.display;

import android.content.Context;
import android.content.res.Resources;

import app.render4.D_2;

import action.search.loader.LambdaDispatcher;

import common.ushort.q_2;

public final class DensityConverter {
    public final Context context;
    public final q_2 resources;

    public DensityConverter(Context context) {
        this.context = context;
        this.resources = D_2.o(new LambdaDispatcher(this, 19));
    }

    /** Converts pixels to dp; 160 dpi is the baseline density. */
    public final float pxToDp(int px) {
        // Example: at 480 dpi the factor is 3, so 300 px gives 100 dp. The result is not rounded.
        return px / ( ((Resources) resources.getValue()).getDisplayMetrics().densityDpi / 160.0F);
    }
}
