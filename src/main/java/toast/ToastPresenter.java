/*
 * ToastFactory implementation that keeps a Context and a mutable toast field, which stays null
 * until something assigns it.
 */
package toast;

import android.content.Context;
import android.widget.Toast;

public final class ToastPresenter implements ToastFactory {
    public final Context context;
    public Toast toast;

    public ToastPresenter(Context context) {

        this.context = context;
    }
}
