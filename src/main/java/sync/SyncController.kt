package sync

/** The sync controller the DI hands to the home and user repositories (SingleDefinitions 0, 12). */
class SyncController
