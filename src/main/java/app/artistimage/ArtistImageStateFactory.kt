package app.artistimage

import app.imagesize.ArtistImageSize
import app.media.MediaHolder
import app.section.ArtistSectionKind
import image.ImageViewSpec
import image.ImageViewState

/** Builds the image state of an artist's avatar at one size, for where it is shown. */
interface ArtistImageStateFactory {
    fun create(image: MediaHolder, size: ArtistImageSize, spec: ImageViewSpec, kind: ArtistSectionKind): ImageViewState
}
