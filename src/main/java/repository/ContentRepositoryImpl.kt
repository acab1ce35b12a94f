package repository

import analytics.EventTracker
import app.identity.PreferenceStore
import cache.MemoryCache
import remote.RemoteDataSource

/**
 * The content repository as the DI builds it (DefinitionDispatcher kind 24), over what it is
 * handed.
 */
class ContentRepositoryImpl(
    val remoteDataSource: RemoteDataSource,
    val catalogRepository: CatalogRepository,
    val eventTracker: EventTracker,
    val preferenceStore: PreferenceStore,
    val memoryCache: MemoryCache,
) : ContentRepository
