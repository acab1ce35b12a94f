package app.lookup

/**
 * What the DI hands out as the settings sync source: [ProfileSyncManager] implements it; no caller
 * reads a member of it.
 */
interface SyncSource
