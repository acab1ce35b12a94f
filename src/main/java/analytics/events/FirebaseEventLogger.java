package analytics.events;

import android.content.Context;
import android.os.Looper;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import app.render4.LazyFactory;
import app.render6.RenderUtils;
import app.startup.DeferredTask;
import common.ushort.LazyValue;

/**
 * 用于Firebase分析的事件记录器
 *
 */
public final class FirebaseEventLogger implements EventLogger {

    public final Context context;

    public final LazyValue firebaseAnalytics;

    public FirebaseEventLogger(Context context) {
        this.context = context;

        // FirebaseAnalytics is resolved lazily on the first logEvent, not in the constructor.
        this.firebaseAnalytics = LazyFactory.unsafeLazy(new DeferredTask(this, 6));
    }

    @Override
    public final void logEvent(String name, List params) {
        // Logging must run off the main thread; a main-thread call throws before any bundle is
        // built.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot perform operation on the main thread.");
        }
        RenderUtils.buildSdkBundle(params);

        ((FirebaseAnalytics) this.firebaseAnalytics.getValue()).logEvent(name,
                RenderUtils.buildSdkBundle(params));
    }
}
