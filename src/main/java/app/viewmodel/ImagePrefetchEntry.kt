/*
 * Pairs an optional id with an entry's image state and cache spec.
 */
package app.viewmodel

import app.imagecache.ImageCacheSpec
import image.ImageViewState

data class ImagePrefetchEntry(
  val id: String?,
  val imageViewState: ImageViewState,
  val imageCacheSpec: ImageCacheSpec,
)
