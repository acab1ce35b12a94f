package tracing

/** Told when a trace starts and of each event in it; [QueueRecorder][trace.QueueRecorder] queues them. */
interface TraceListener {
    fun onStart()

    fun getName(): String?

    fun onEvent(event: String?)
}
