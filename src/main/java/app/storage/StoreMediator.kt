package app.storage

import app.sync.SyncSource

/** Mediates between the local store and the synced source (SingleDefinitionFactory3 kind 1). */
class StoreMediator(val localStore: LocalStore, val syncSource: SyncSource)
