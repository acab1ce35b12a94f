package app.grouping

import app.image.ImageSource
import app.image.UrlImage
import app.imagerole.ImageRole
import app.media.MediaId
import app.remotecontent.RemoteImage

/** The media map's images by media, then by the size each is shown in, as url images. */
fun List<RemoteImage>.groupSizedImages(): Map<MediaId, Map<ImageRole, ImageSource>> =
    groupBy { MediaId(it.mediaId) }.mapValues { (_, images) -> images.associate { it.sizedImage to UrlImage(it.url, null, null) } }
