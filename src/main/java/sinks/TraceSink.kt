package sinks

/** Where a recorded trace event is to be delivered; [trace.EventRecord.target] names it. */
interface TraceSink
