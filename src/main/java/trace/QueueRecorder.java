/*
 * TraceListener that turns every start and every event into an EventRecord aimed at its sink and
 * adds it to its queue. The event text itself is not stored.
 */
package trace;

import java.util.concurrent.LinkedBlockingQueue;

import sinks.TraceSink;

import tracing.TraceListener;

public final class QueueRecorder implements TraceListener {

    public LinkedBlockingQueue queue;
    public String name;
    public TraceSink sink;

    @Override
    public final void onStart() {
        record();
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final void onEvent(String event) {
        record();
    }

    public final void record() {
        EventRecord record = new EventRecord();
        System.currentTimeMillis();
        record.target = sink;
        Thread.currentThread().getName();
        // queue must be assigned before the first callback, or this throws NullPointerException.
        queue.add(record);
    }
}
