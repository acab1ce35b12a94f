/*
 * Converts pixel counts to density-independent units, using the display density from the context's
 * resources, which are fetched lazily on the first conversion.
 */
package app.display;

import android.content.Context;
import android.content.res.Resources;

import action.search.loader.LambdaDispatcher;

import kotlin.LazyKt;

import kotlin.Lazy;

public final class DensityConverter {
    public final Context context;
    public final Lazy resources;

    public DensityConverter(Context context) {
        this.context = context;
        this.resources = LazyKt.lazy(new LambdaDispatcher(this, 19));
    }

    /** Converts pixels to dp; 160 dpi is the baseline density. */
    public final float pxToDp(int px) {
        // The density divided by 160 gives the scale; at 480 dpi the scale is 3.0, so 300 px gives
        // 100 dp.
        return px / ( ((Resources) resources.getValue()).getDisplayMetrics().densityDpi / 160.0F);
    }
}
