/*
 * Prefetches images through a Coil ImageLoader by converting each entry's image to a URI and
 * enqueuing a request. The request is sized only when the entry's image size yields a Coil Size.
 * dispatch sends each entry of a batch through observe, and prefetch does the same for a single
 * entry. Requests are fire-and-forget, and observe returns no work handle.
 */
package app.viewmodel

import app.imagesource.ImageSources
import app.prefetch.ImagePrefetcher
import android.content.Context
import coil.ImageLoader as TokenProvider
import coil.request.ImageRequest
import coil.size.Dimension
import coil.size.Size as SizeSpec
import work.CancellableWork

class ImagePrefetcherImpl(
  private val context: Context,
  tokenProvider: TokenProvider,
) : DataSource, ImagePrefetcher {
  private val lazyClient = lazy { tokenProvider }

  override fun observe(
    imagePrefetchEntry: ImagePrefetchEntry,
    onFailure: (() -> Unit)?,
  ): CancellableWork? {
    val image = imagePrefetchEntry.imageViewState.image
    // Throws IllegalArgumentException when the image has no URI form.
    val imageUrl = requireNotNull(ImageSources.toUriOrNull(image)) {
      "Image URL is null - $image"
    }
    val sizeSpec = imagePrefetchEntry.imageViewState.imageSize?.sizeSpecLazy?.value as SizeSpec?
    val builder = ImageRequest.Builder(context)
    builder.data(imageUrl)
    if (sizeSpec != null) {
      // Pixel dimensions are passed as ints; any other size spec is passed as it is.
      val w = (sizeSpec.width as? Dimension.Pixels)?.px
      val h = (sizeSpec.height as? Dimension.Pixels)?.px
      if (w != null && h != null) builder.size(w, h) else builder.size(sizeSpec)
    }
    val request = builder.build()
    // The loader is read on the first enqueue and then reused.
    lazyClient.value.enqueue(request)
    return null
  }

  override fun dispatch(data: ImagePrefetchData) {
    // A null list throws here, and an empty list enqueues nothing.
    val entries = data.entries!!
    val iterator = entries.iterator()
    while (iterator.hasNext()) {
      val entry = iterator.next()
      observe(entry, null)
    }
  }

  /** The artist screen's prefetch of [entry]: the same load as [observe]. */
  override fun prefetch(entry: ImagePrefetchEntry, onDone: () -> Unit): CancellableWork? = observe(entry, onDone)
}
