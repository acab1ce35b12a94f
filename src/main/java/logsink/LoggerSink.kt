package logsink

/** The logger sink the DI serves its logger from (SingleDefinitions 28). */
interface LoggerSink
