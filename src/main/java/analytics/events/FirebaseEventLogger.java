/*
 * Sends events to Firebase Analytics. The analytics instance is looked up on first use, and calls
 * from the main thread are refused.
 */
package analytics.events;

import android.content.Context;
import android.os.Looper;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * 用于Firebase分析的事件记录器
 *
 */
public final class FirebaseEventLogger implements EventLogger {

    public final Context context;

    public final Lazy firebaseAnalytics;

    public FirebaseEventLogger(Context context) {
        this.context = context;

        // NONE mode does no locking, so the first access from several threads at once may run
        // getInstance more than once.
        this.firebaseAnalytics = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> FirebaseAnalytics.getInstance(context));
    }

    @Override
    public final void logEvent(String name, List params) {
        // The check compares the main looper's thread with the caller's thread. Calling from the
        // UI thread throws IllegalStateException.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot perform operation on the main thread.");
        }
        EventBundles.buildSdkBundle(params);

        ((FirebaseAnalytics) this.firebaseAnalytics.getValue()).logEvent(name,
                EventBundles.buildSdkBundle(params));
    }
}
