package sync

/** The sync engine the DI builds (ModuleDefinition kinds 1 and 3); it takes no arguments and nothing reads a member of it. */
class SyncEngineImpl
