package haze;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.ui.util.Formatter;

import runtime.ComposerState;
import runtime.LocalAccess;

public abstract class ScreenOffsets {
    // Per-thread buffer reused for location lookups.
    public static final ThreadLocal threadBuffer = new ThreadLocal();

    public static final long getScreenOffset(ComposerState composer) {
        View rootView;
        ThreadLocal threadLocal = threadBuffer;
        int[] location = (int[]) threadLocal.get();
        // The array is allocated once per thread and then reused, so threads never share it.
        if (location == null) {
            location = new int[2];
            threadLocal.set(location);
        }
        rootView = ((View) LocalAccess.readLocal(composer, AndroidCompositionLocals_androidKt.f)).getRootView();
        // Fills the array with the x and then y screen position of the root view's top-left
        // corner.
        rootView.getLocationOnScreen(location);
        // Returns both coordinates packed into a single long.
        return Formatter.pack(location[0], location[1]);
    }
}
