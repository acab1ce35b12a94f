package artwork

import account.AccountManager
import images.ImageLoader
import imagestore.ImageResultStore
import kotlinx.coroutines.CoroutineDispatcher
import media.MediaLibrary

/** The artwork repository the DI builds (SingleDefinitions 11); no built caller reads it yet. */
class ArtworkRepository(
    val contentRepository: AccountManager,
    val mediaLibrary: MediaLibrary,
    val imageLoader: ImageLoader,
    val imageResultStore: ImageResultStore,
    val mainDispatcher: CoroutineDispatcher,
    val ioDispatcher: CoroutineDispatcher,
)
