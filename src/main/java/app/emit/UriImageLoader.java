package app.emit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.StateFlowKt;
import app.flow12.SettingFlow;
import app.io.StreamUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;

/**
 * Request ids start at 10001; each pending entry maps an id to the callback that receives its
 * result.
 */
public final class UriImageLoader implements ImageResultHandler {
    public final Context context;
    public final CoroutineScope fetcher;
    public final LinkedHashMap pending;
    public int nextRequestId;
    public final SettingFlow scope;

    public UriImageLoader(Context context, CoroutineScope coroutineDispatcher) {
        this.context = context;
        this.fetcher = coroutineDispatcher;
        this.pending = new LinkedHashMap();
        this.nextRequestId = 10001;
        this.scope = new SettingFlow(StateFlowKt.MutableStateFlow(null));
    }

    /**
     * The flow the activity collects: the id of a request to start a pick for, or null once a
     * result has been delivered.
     */
    public final SettingFlow getEvents() {
        return this.scope;
    }

    /** The id the current request is issued under. */
    public final int getCount() {
        return this.nextRequestId;
    }

    /**
     * Announces again on {@link #getEvents()} the oldest request still waiting for its pick, so an
     * activity created after the pick was asked for starts the picker for it; unless
     * {@code force} is set, nothing is announced while the flow already holds a request.
     */
    public final void prefetchAll(boolean force) {
        if (!this.pending.isEmpty() && (force || this.scope.getValue() == null)) {
            this.scope.emit(this.pending.keySet().iterator().next());
        }
    }

    @Override
    public final void deliverResult(int requestId, Object uri, boolean isSuccess) {
        try {
            // The entry is removed before the result is built, so a second delivery for the same
            // id finds no callback.
            Function1 job = (Function1) this.pending.remove(Integer.valueOf(requestId));
            LoadResult result = null;
            // The result stays null, and so becomes a failure, unless isSuccess is set and uri
            // really is a Uri.
            if (isSuccess && (uri instanceof Uri)) {
                InputStream inputStream = this.context.getContentResolver().openInputStream((Uri) uri);
                byte[] readBytes = null;
                if (inputStream != null) {
                    try {
                        readBytes = StreamUtils.readBytes(inputStream);
                    } catch (IOException e) {
                        readBytes = null;
                    } finally {
                        inputStream.close();
                    }
                }
                if (readBytes != null) {
                    result = new SuccessResult(readBytes);
                }
            }
            if (job != null) {
                // A null result becomes the shared FailedResult, so the callback always gets a
                // non-null value.
                job.invoke(result == null ? FailedResult.INSTANCE : result);
            }
            Function2 emitter = new NullEmitter().emitNull(this);
            // The follow-up task is launched even when no callback was waiting for this id.
            BuildersKt.launch(this.fetcher, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, emitter);
        } catch (IOException e) {
            // I/O failures propagate unchecked, the method declares no exceptions
            throw rethrow(e);
        }
    }

    /**
     * Throws the checked exception unchanged while looking unchecked to the compiler; the returned
     * value is never reached.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
