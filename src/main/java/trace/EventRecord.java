/*
 * Mutable record that carries the TraceSink an event goes to; QueueRecorder fills it in and queues
 * it.
 */
package trace;

import sinks.TraceSink;

public final class EventRecord {

    public TraceSink target;
}
