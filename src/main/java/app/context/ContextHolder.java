/*
 * Immutable holder for one Android Context, fixed when constructed.
 */
package app.context;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context2) {
        this.context = context2;
    }
}
