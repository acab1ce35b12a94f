/*
 * Packs the screen position of the composition's root Android View into one long, x in the high 32
 * bits and y in the low 32.
 */
package haze;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.runtime.Composer;

public abstract class ScreenOffsets {
    // Per-thread buffer reused for location lookups.
    public static final ThreadLocal threadBuffer = new ThreadLocal();

    public static final long getScreenOffset(Composer composer) {
        View rootView;
        ThreadLocal threadLocal = threadBuffer;
        int[] location = (int[]) threadLocal.get();
        // Allocated once per thread and then reused.
        if (location == null) {
            location = new int[2];
            threadLocal.set(location);
        }
        rootView = ((View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView())).getRootView();
        rootView.getLocationOnScreen(location);
        // Masking keeps a negative y out of the high bits, so (10, -5) packs to
        // 0x0000000AFFFFFFFB.
        return ((long) location[0] << 32) | (location[1] & 0xFFFFFFFFL);
    }
}
