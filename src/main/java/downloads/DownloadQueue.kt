package downloads

/** The download queue the DI resolves and hands to the library repository (ModuleLambdas 1). */
interface DownloadQueue
