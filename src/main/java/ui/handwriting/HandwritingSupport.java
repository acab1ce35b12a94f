/*
 * Evaluated once at class load: true on API level 34 or newer.
 */
package ui.handwriting;

import android.os.Build;

public abstract class HandwritingSupport {
    public static final boolean isSdk34OrLater =
            Build.VERSION.SDK_INT >= 34;
}
