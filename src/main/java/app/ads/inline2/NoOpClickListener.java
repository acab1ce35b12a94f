/*
 * A click listener that ignores every click, for places that need a listener but no action.
 */
package app.ads.inline2;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener{
    @Override
    public void onClick(View v) {
        // NoOp
    }
}
