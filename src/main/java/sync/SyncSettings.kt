package sync

/** The sync settings resolved before a sync engine is built (ModuleDefinition kinds 1 and 3); nothing reads a member of it. */
interface SyncSettings
