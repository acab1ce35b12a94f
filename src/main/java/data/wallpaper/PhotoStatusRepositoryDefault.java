package data.wallpaper;

import app.content.id.Id;
import app.logging.LogTag;
import app.permission.Notifier;
import app.systemphoto.SystemPhotoStatus;
import fj.E_2;
import fj.G_2;
import app.flow12.D0_2;
import app.flow12.j0_2;
import app.flow12.q0_2;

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
    public PhotoStatusRepositoryDefault(final Notifier store, final PhotoStatusSource statusSink, final E_2 dispatcher) {
        this.store = store;
        this.statusSink = statusSink;
        // Starts the status collector in the given scope as soon as the repository is built,
        // before any publish.
        G_2.B(dispatcher, null, null, new StatusCollector(this, null), 3);
    }

    /**
     * Guards cache so two callers can never create separate flows for the same id.
     */
    public final Object lock = new Object();

    /**
     * Returns the status flow for [wallpaperId], creating it with [initialValue] if absent.
     */
    public final j0_2 getOrCreate(final Id wallpaperId, final SystemPhotoStatus initialValue) {
        j0_2 flow;
        synchronized (lock) {
            LinkedHashMap m = cache;
            Object v = m.get(wallpaperId);
            if (v == null) {
                // Only the first caller's initialValue seeds the flow; later calls get the
                // existing flow and ignore their value.
                v = q0_2.c(initialValue);
                m.put(wallpaperId, v);
            }
            flow = (j0_2) v;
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
        ((D0_2) getOrCreate(wallpaperId, status)).j(status);
        // The entry goes to the sink after the in-memory flow is updated, so observers see the
        // change first.
        WallpaperSystemPhotoStatusCacheEntry entry = new WallpaperSystemPhotoStatusCacheEntry(wallpaperId, status);
        statusSink.update(entry);
    }

    public static final LogTag TAG = new LogTag(6, "WallpaperSystemPhotoStatusRepositoryDefault", false);
}
