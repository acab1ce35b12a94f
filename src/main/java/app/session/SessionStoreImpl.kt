package app.session

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The session's items: the served remixes [provider]'s stream holds (the first commit's DI hands the
 * artist repository a WallpaperFlowProvider as its session); no current session.
 */
class SessionStoreImpl(private val provider: app.wallpaper6.WallpaperFlowProvider) : SessionStore {
    private val session = MutableStateFlow<Any?>(null)

    override fun changes(): Flow<List<Any?>> = provider.source.contentFlow() as Flow<List<Any?>>

    override fun current(): Flow<Any?> = session
}
