package remote

/**
 * The remote data source the content repository reads; [RemoteDataSourceImpl] is the DI's
 * (DefinitionDispatcher kind 20).
 */
interface RemoteDataSource
