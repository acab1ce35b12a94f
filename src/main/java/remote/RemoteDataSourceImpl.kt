package remote

import api.ApiService
import app.flow.session.ConnectivityMonitor
import async.TaskScope
import storage.KeyValueStore

/**
 * The remote data source as the DI builds it (DefinitionDispatcher kind 21): the [apiService], the
 * [keyValueStore], the [connectivityMonitor] and the [taskScope] it is handed.
 */
class RemoteDataSourceImpl(
    val apiService: ApiService,
    val keyValueStore: KeyValueStore,
    val connectivityMonitor: ConnectivityMonitor,
    val taskScope: TaskScope,
) : RemoteDataSource
