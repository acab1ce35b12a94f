package data.wallpaper;

import app.content.id.Id;
import app.settings7.Logger;
import app.permission.Notifier;
import app.systemphoto.SystemPhotoStatus;
import app.content.id.WallpaperId;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.LinkedHashMap;
import java.util.Objects;

/**
 * Default implementation of [PhotoStatusRepository].
 * Maintains in-memory mapping between wallpaper and its photo status.
 *
 * @param store  Store reference.
 * @param statusSink Status data sink.
 */
public final class PhotoStatusRepositoryDefault implements PhotoStatusRepository {
    public final Notifier store;
    public final PhotoStatusSource statusSink;

    /**
     * Maps each wallpaper id to its status flow; reads and writes go through lock.
     */
    public final LinkedHashMap cache = new LinkedHashMap();

    /**
     * Creates [PhotoStatusRepositoryDefault].
     *
     * @param store       Store reference.
     * @param statusSink       Status data sink.
     * @param dispatcher  Scope the status collector is launched in.
     */
    public PhotoStatusRepositoryDefault(final Notifier store, final PhotoStatusSource statusSink, final CoroutineScope dispatcher) {
        this.store = store;
        this.statusSink = statusSink;
        // Starts the status collector in the given scope as soon as the repository is built,
        // before any publish.
        BuildersKt.launch(dispatcher, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StatusCollector(this, null));
    }

    /**
     * Guards cache so two callers can never create separate flows for the same id.
     */
    public final Object lock = new Object();

    /**
     * Returns the status flow for [wallpaperId], creating it with [initialValue] if absent.
     */
    public final MutableStateFlow getOrCreate(final Id wallpaperId, final SystemPhotoStatus initialValue) {
        MutableStateFlow flow;
        synchronized (lock) {
            LinkedHashMap m = cache;
            Object v = m.get(wallpaperId);
            if (v == null) {
                // Only the first caller's initialValue seeds the flow; later calls get the
                // existing flow and ignore their value.
                v = StateFlowKt.MutableStateFlow(initialValue);
                m.put(wallpaperId, v);
            }
            flow = (MutableStateFlow) v;
        }
        return flow;
    }

    /**
     * Publish provided [wallpaperId] and the corresponding [status].
     */
    public final void publish(final Id wallpaperId, final SystemPhotoStatus status) {
        Objects.toString(wallpaperId);
        Objects.toString(status);
        TAG.getClass();
        getOrCreate(wallpaperId, status).setValue(status);
        // The entry goes to the sink after the in-memory flow is updated, so observers see the
        // change first.
        WallpaperSystemPhotoStatusCacheEntry entry = new WallpaperSystemPhotoStatusCacheEntry(new WallpaperId(wallpaperId.rawValue()), status);
        statusSink.update(entry);
    }

    public static final Logger TAG = new Logger(6, "WallpaperSystemPhotoStatusRepositoryDefault", false);
}
