package sync

/** The sync controller the DI serves where no syncing runs (SingleDefinitions 2): it does nothing. */
object NoOpSyncController
