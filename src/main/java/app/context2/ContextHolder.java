/*
 * Holds the Android Context passed in at construction.
 */
package app.context2;

import android.content.Context;

public final class ContextHolder {

    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
