package repository

import app.datastore.SettingsStore
import cache.DiskCache

/**
 * The catalog repository as the DI builds it (DefinitionDispatcher kind 27), over the
 * [settingsStore] and the [diskCache].
 */
class CatalogRepositoryImpl(val settingsStore: SettingsStore, val diskCache: DiskCache) : CatalogRepository
