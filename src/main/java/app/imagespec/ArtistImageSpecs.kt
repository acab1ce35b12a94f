package app.imagespec

import image.ImageViewSpec

/** The view specs an artist's avatar is shown at, small and medium. */
interface ArtistImageSpecs {
    fun small(): ImageViewSpec

    fun medium(): ImageViewSpec
}
