/*
 * Reads the autofill id the platform assigned to a view, through a static helper.
 */
package app.autofill;

import android.view.View;
import android.view.autofill.AutofillId;

public abstract class ViewAutofillCompat {
    public static AutofillId getAutofillId(View view) {
        return view.getAutofillId();
    }
}
