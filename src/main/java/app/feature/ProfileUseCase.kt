package app.feature

import app.content.id.FolderId
import app.feed.mapping.StreamSource
import app.folder.FolderContentStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * The profile use case the DI builds: over the feed's [streamSource] (SingleDefinitionFactory 0), or
 * over the [featureSource] it is served as (`ServiceDefinition` kind 28, which reads the instance under
 * this key as a FeatureSource). It is the app's FeatureSource: a folder's content from the stream, on
 * [dispatcher]. Its key and default flow are the curated folder's, the entry FeatureComponent's first
 * lazy value names; no line says otherwise.
 */
class ProfileUseCase private constructor(
    val streamSource: StreamSource?,
    val dispatcher: CoroutineDispatcher?,
    val featureSource: FeatureSource?,
) : FeatureSource {
    constructor(streamSource: StreamSource, dispatcher: CoroutineDispatcher) : this(streamSource, dispatcher, null)

    constructor(featureSource: FeatureSource) : this(null, null, featureSource)

    override fun flowFor(folderId: FolderId): Flow<*> =
        featureSource?.flowFor(folderId) ?: FolderContentStore(streamSource!!).observeFolder(folderId).flowOn(dispatcher!!)

    override fun getKey(): FolderId = featureSource?.key ?: FeatureKeys.curatedTag

    override fun defaultFlow(): Flow<*> = flowFor(key)
}
