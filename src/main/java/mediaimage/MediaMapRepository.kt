package mediaimage

import app.media.MediaHolder
import app.ui.support.ComposeSupport
import app.imagerole.ImageRole as SizedImage

/**
 * Maps a media (its id) and the size it is wanted in to an image source: [Success] with the source,
 * or a not-found state ([NotFoundMediaId], [NotFoundSizedImage]). [MediaImageRepository] is the app's.
 */
interface MediaMapRepository {
    fun resolveImage(mediaHolder: MediaHolder, sizedImage: SizedImage): ComposeSupport
}
