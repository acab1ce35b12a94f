package app.viewmodel

import action.search.loader.LambdaDispatcher
import android.content.Context
import imageurl.urlFor
import provider.TokenProvider
import sizing.Dimension
import sizing.SizeSpec
import work.CancellableWork

class ImagePrefetcherImpl(
  private val context: Context,
  tokenProvider: TokenProvider,
) : DataSource {
  private val lazyClient = lazy(LambdaDispatcher(tokenProvider, 8))

  override fun observe(
    imagePrefetchEntry: ImagePrefetchEntry,
    onFailure: (() -> Unit)?,
  ): CancellableWork? {
    val image = imagePrefetchEntry.imageViewState.image
    // Fails fast with the image in the message when no URL can be built.
    val imageUrl = requireNotNull(urlFor(image)) {
      "Image URL is null - $image"
    }
    val sizeSpecLazy = image.size()?.sizeSpecLazy?.value as SizeSpec?
    val builder = wc.h_2(context)
    builder.c = imageUrl
    if (sizeSpecLazy != null) {
      // Only pixel dimensions are supported here.
      val w = (sizeSpecLazy.width as? Dimension.Px)?.px!!
      val h = (sizeSpecLazy.height as? Dimension.Px)?.px!!
      builder.m = xc.e_2(
          xc.h_2(xc.a_2(w),
              xc.a_2(h)))
      // Sizing is applied only when the image reports a size spec.
      builder.b()
    }
    val request = builder.a()
    (lazyClient.value as nc.f_2).b(request)
    // Always returns null, so callers get no handle to cancel and onFailure is never called.
    return null
  }

  override fun dispatch(data: ImagePrefetchData) {
    // Throws when entries is null; an empty list does nothing.
    val entries = data.entries!!
    val it = entries.iterator()
    while (it.hasNext()) {
      val data = it.next() as Any
      observe(data as ImagePrefetchEntry, null)
    }
  }
}
