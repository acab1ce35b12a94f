/*
 * Builds the view for a loaded native ad and shows it inside a HostContainer. It asks the handle's
 * adSession for an ad view, wires its child views by resource id, and fills each text, rating and
 * image slot from the loaded content, hiding slots whose value is missing. It also starts a
 * collector that recolors the texts on each theme emission. Attaching and fading in run later on
 * mainScope and are skipped if the handle was destroyed meanwhile; an AdContentLoaded event is
 * then published on stateFlow.
 */
package ads.inline

import com.telmeto.R
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import android.content.res.Configuration
import app.theme.AdTheme
import app.image2.ImageViewLifecycleTarget
import app.ui.screen.ScreenComposables
import coil.ImageLoader.Builder as ImageLoaderBuilder
import imageloading.ImageLoaders
import coil.request.ImageRequest.Builder as ImageRequestBuilder
import coil.size.Size as ImageSize
import coil.size.Dimension.Pixels as PixelDimension
import kotlinx.coroutines.launch
import ref.WeakHolder as ObjectHolder
import ads.inline.TouchDelegateUpdater as AdLayoutListener
import ads.inline.UiState as AdLifecycleState
import java.util.Objects

internal suspend fun InlineAdHandle.populateAndShow(container: HostContainer) {
    val session = adSession
    val context = container.getContext()
    val w = session.createAdView(context)

    // Throws NullPointerException if no ad has been bound to the session yet.
    val adState = session.adState!!
    val content = adState.contentState

    // The views found here are handed to the ViewHost before its typed view properties are read
    // further down.
    val iconParent = w.findViewByIndex(R.id.ad_body)
    val composeView = w.findViewByIndex(R.id.ad_app_icon) as ComposeView
    session.bindAdView(w, iconParent)
    // When the layout has no compose media container, ad_media takes its place, and the image is
    // loaded into an ImageView instead of going through bindMedia.
    val mediaContainer = w.findViewByIndex(R.id.mediaContainerComposeView) as? ComposeView
    w.hideView(w.findViewByIndex(R.id.ad_headline))
    w.removeView2(w.findViewByIndex(R.id.ad_call_to_action))
    w.bindComposeView(composeView)
    w.removeOverlay(mediaContainer ?: w.findViewByIndex(R.id.ad_media))
    w.addView(w.findViewByIndex(R.id.ad_store))
    w.detachView(w.findViewByIndex(R.id.ad_price))
    w.showView(w.findViewByIndex(R.id.ad_stars))
    w.addOverlay(w.findViewByIndex(R.id.ad_advertiser))

    // Kept on the session so applyTextColors and the ConfigurationListener can recolor it later.
    val headlineView = w.touchTargetView as TextView?
    session.headlineView = headlineView
    if (headlineView != null) {
        headlineView.setText(content.headline)
    }

    session.bindCallToAction(w, composeView, content.callToAction)

    val textView2 = w.foregroundView as TextView?
    session.bodyView = textView2
    if (textView2 != null) {
        // A null or empty body hides the view rather than leaving a blank line.
        if (TextUtils.isEmpty(content.body)) {
            textView2.visibility = View.GONE
        } else {
            textView2.setText(content.body)
            textView2.visibility = View.VISIBLE
        }
    }

    // Cancels the previous theme collector so that repeated population of one session leaves a
    // single live collector.
    session.bindJob?.cancel(null)
    val dependencies = session.dependencies
    val flow = dependencies.primaryText
    // Night mode is read from the context's current configuration on each emission. For example,
    // UI_MODE_NIGHT_YES with a theme of ordinal 2 gives a white headline and a white body.
    val bindJob = ScreenComposables.launchCollect(flow, session.scope) { theme -> NativeAdBinder.applyTextColors(session, context, theme as AdTheme, (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) }
    session.bindJob = bindJob

    // Registered on the application context, so configuration changes reach the listener
    // regardless of this view's activity.
    context.getApplicationContext().registerComponentCallbacks(session.configListener)

    if (mediaContainer != null) {
        session.bindMedia(w, mediaContainer, adState.footertImageState)
    } else {
        val mediaImageView = w.parentView as ImageView?
        if (mediaImageView != null) {
            val imageModel = adState.footertImageState
            if (imageModel == null) {
                mediaImageView.visibility = View.GONE
            } else {
                mediaImageView.visibility = View.VISIBLE
                // A ready drawable is used directly; otherwise the image is fetched by its URI.
                val directDrawable = imageModel.image.getDrawable()
                if (directDrawable != null) {
                    mediaImageView.setImageDrawable(directDrawable)
                } else {
                    val uri = imageModel.image.getUri()
                    val imageContext = mediaImageView.getContext()
                    // Double-checked creation of the shared Coil ImageLoader. The second read
                    // inside the lock stops two threads from both building one and storing it.
                    var loader = ImageLoaders.instance
                    if (loader == null) {
                        synchronized(ImageLoaders.lock) {
                            loader = ImageLoaders.instance
                            if (loader == null) {
                                imageContext.getApplicationContext()
                                loader = ImageLoaderBuilder(imageContext).build()
                                ImageLoaders.instance = loader
                            }
                        }
                    }

                    val request = ImageRequestBuilder(mediaImageView.getContext())
                    request.data(uri)
                    request.target(mediaImageView)

                    val layoutParams = mediaImageView.getLayoutParams()
                    val width = layoutParams.width
                    // A fixed size is requested only when both layout dimensions are positive
                    // pixel values. MATCH_PARENT (-1) or WRAP_CONTENT (-2) leave the size to Coil.
                    if (width > 0) {
                        val height = layoutParams.height
                        if (height > 0) {
                            val constraints = ImageSize(PixelDimension(width), PixelDimension(height))
                            request.size(constraints)
                        }
                    }

                    val imageRequest = request.build()
                    // Non-null here, because it was either read or built above.
                    loader!!.enqueue(imageRequest)
                }
            }
        }
    }

    val priceView = w.windowView as TextView?
    if (priceView != null) {
        val price = content.price
        // As with store, rating and advertiser below, a missing value hides the view, and a
        // present one sets the text and makes the view visible.
        if (price == null) {
            priceView.visibility = View.GONE
        } else {
            priceView.visibility = View.VISIBLE
            priceView.setText(price)
        }
    }

    val storeView = w.anchorView as TextView?
    if (storeView != null) {
        val store = content.store
        if (store == null) {
            storeView.visibility = View.GONE
        } else {
            storeView.visibility = View.VISIBLE
            storeView.setText(store)
        }
    }

    val ratingBar = w.topView as RatingBar?
    if (ratingBar != null) {
        val starRating = content.starRating
        if (starRating == null) {
            ratingBar.visibility = View.GONE
        } else {
            ratingBar.rating = starRating.toFloat()
            ratingBar.visibility = View.VISIBLE
        }
    }

    val advertiser = w.contentView as TextView?
    if (advertiser != null) {
        val advertiserText = content.advertiser
        if (advertiserText == null) {
            advertiser.visibility = View.GONE
        } else {
            advertiser.setText(advertiserText)
            advertiser.visibility = View.VISIBLE
        }
    }

    // The layout listener receives the view host through a holder, along with a Rect it can reuse,
    // and is added to the host view's tree observer.
    val callback = ObjectHolder(w)
    val metrics = Rect()
    val treeObserver = w.hostView.viewTreeObserver

    treeObserver.addOnGlobalLayoutListener(AdLayoutListener(callback, treeObserver, session, metrics))

    Thread.currentThread().getName()
    // Attachment is deferred to mainScope. checkMainThread asserts the thread, and the state check
    // covers a handle destroyed before this block runs.
    mainScope.launch {
        checkMainThread()
        if (state != AdLifecycleState.AD_STATE_DESTROYED) {
            adViewRef = ObjectHolder(container)
            val adBinder = adSession
            val loadedAd = adBinder.adState!!
            loadedAd.setCallback(w)
            val loadedContent = loadedAd.contentState
            // If the container was destroyed while the view was being built, the new view is
            // destroyed instead of attached, but the loaded event below is still published.
            if (container.destroyed) {
                w.destroy()
            } else {
                // A container takes one host only, so a second show on the same container throws.
                if (container.host != null) {
                    throw IllegalStateException("forbidden to call this method after a call to showAd")
                }
                container.host = w
                container.listener?.onAdViewSet(w)
                // Fade the placeholder out and the ad view in.
                val duration = container.resources.getInteger(2131427330)
                val placeholder = container.view
                if (placeholder != null) {
                    placeholder.animate().alpha(0.0f).setDuration(duration.toLong())
                        .withEndAction { container.removeView(placeholder) }.start()
                    container.view = null
                }
                container.addView(container.host!!.hostView)
                // The ad view starts fully transparent and fades in over the same duration,
                // cross-fading with the placeholder.
                w.hostView.alpha = 0.0f
                w.hostView.animate().alpha(1.0f).setDuration(duration.toLong()).start()
            }
            val event = AdContentLoaded(loadedContent)
            Objects.toString(event)
            // Collectors of stateFlow see the loaded content through this event.
            stateFlow.value = event
            Thread.currentThread().getName()
        }
    }
}
