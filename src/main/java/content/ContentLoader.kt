package content

import app.api.ApiClient
import app.download.ContentSource
import assets.AssetStore

/** Loads content from the bundled assets, the remote file store and the backend, as the DI builds it (ModuleDefinition kind 22). */
class ContentLoader(
    val assetStore: AssetStore,
    val contentSource: ContentSource,
    val apiClient: ApiClient,
)
