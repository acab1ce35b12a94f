package jobs

/** The work runner the DI builds over its work queue (SingleDefinitions 13). */
class WorkRunner(
    val workQueue: WorkQueue,
)
