/*
 * A named trace listener that chooses its real listener each time it is used. An assigned delegate
 * comes first, and a disabled logger falls back to NopLogger. Otherwise it builds one
 * QueueRecorder that writes to the shared queue and names this object as its sink. Equality and
 * hashing use the name alone. hasLogMethod looks up a log(EventRecord) method on the delegate by
 * reflection once and caches the answer.
 */
package app.logging2;

import tracing.TraceListener;
import sinks.TraceSink;
import java.lang.reflect.Method;
import java.util.concurrent.LinkedBlockingQueue;
import trace.EventRecord;
import trace.QueueRecorder;

public final class LazyLogger implements TraceListener, TraceSink {
    public final String name;
    public final LinkedBlockingQueue queue;
    public final boolean disabled;
    public QueueRecorder eventLogger;
    public Method logMethod;
    public Boolean logMethodFound;
    /**
     * Volatile so that a delegate set on one thread is seen by resolveDelegate on others.
     */
    public volatile TraceListener delegate;

    public LazyLogger(String name, LinkedBlockingQueue queue, boolean disabled) {
        this.name = name;
        this.queue = queue;
        this.disabled = disabled;
    }

    @Override
    public void onStart() {
        resolveDelegate().onStart();
    }

    @Override
    public void onEvent(String msg) {
        resolveDelegate().onEvent(msg);
    }

    public final TraceListener resolveDelegate() {
        // Checked on every call, so setting a delegate later moves output away from the recorder
        // at once.
        if (this.delegate != null) {
            return this.delegate;
        }
        if (this.disabled) {
            return NopLogger.instance;
        }
        // The recorder is made once and reused; for example, two onEvent calls with no delegate
        // both reach the same QueueRecorder.
        if (this.eventLogger == null) {
            QueueRecorder eventLogger = new QueueRecorder();
            eventLogger.sink = this;
            eventLogger.name = this.name;
            eventLogger.queue = this.queue;
            this.eventLogger = eventLogger;
        }
        return this.eventLogger;
    }

    // Looks up and caches whether the delegate offers a public log(EventRecord) method.
    public final boolean hasLogMethod() {
        Boolean logMethodFound = this.logMethodFound;
        // Once TRUE or FALSE is cached, later calls skip reflection.
        if (logMethodFound != null) {
            return logMethodFound;
        }
        try {
            // getMethod finds public methods only, whether declared or inherited.
            this.logMethod = this.delegate.getClass().getMethod("log", EventRecord.class);
            this.logMethodFound = Boolean.TRUE;
        } catch (NoSuchMethodException e) {
            this.logMethodFound = Boolean.FALSE;
        }
        return this.logMethodFound;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LazyLogger.class != obj.getClass()) {
            return false;
        }
        // Two loggers with the same name are equal even if their queues or disabled flags differ.
        if (!this.name.equals(((LazyLogger) obj).name)) {
            return false;
        }
        return true;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public int hashCode() {
        // Hashes only the name, to match equals.
        return this.name.hashCode();
    }
}
