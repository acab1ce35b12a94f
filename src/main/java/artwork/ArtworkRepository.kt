package artwork

import account.AccountManager
import app.artwork.ArtworkLoader
import app.artwork.ArtworkStore
import images.ImageLoader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOf
import media.MediaLibrary

/**
 * The profile artwork the DI builds (SingleDefinitions 11, bound as `app.artwork.ArtworkSource`
 * and cast to [ArtworkLoader]): its images are kept in [imageResultStore]. The account exposes no
 * id to keep them under, so no key is known.
 */
class ArtworkRepository(
    val contentRepository: AccountManager,
    val mediaLibrary: MediaLibrary,
    val imageLoader: ImageLoader,
    val imageResultStore: ArtworkStore,
    val mainDispatcher: CoroutineDispatcher,
    val ioDispatcher: CoroutineDispatcher,
) : ArtworkLoader(flowOf(null), imageResultStore)
