package jobs

/** The work queue the DI resolves and hands to its work runner (SingleDefinitions 13). */
interface WorkQueue
