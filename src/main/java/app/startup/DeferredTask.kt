/*
 * Bundles many unrelated lazy actions into one Function0: each instance holds a payload and a
 * kind, and invoke casts the payload to the type that kind expects and runs that action. The
 * caller must pair the kind with a matching payload, or the cast throws ClassCastException; any
 * kind outside 0 to 25 falls to the translation branch. Results differ by kind: Unit for side
 * effects, a built object, a count or a nullable lookup. Kind 8 is the largest, a two-pass
 * BitmapFactory decode that samples, scales and reorients an image into a drawable.
 */
package app.startup

import android.app.KeyguardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import app.account.AccountSource
import analytics.events.FirebaseEventLogger
import billing.RevenueCatManager
import app.callback.CallbackHolder
import app.transform.AppDataRepository
import app.data.CombineTransform
import startup.KoinStartup
import app.di.SnapshotProvider
import app.explore.ExploreHeaderPresenter
import app.feature.CombinedFlow
import app.feed.render.EventDispatch
import app.firestore.FirestoreProvider
import app.purchase.KindSwitchFlow
import app.home.onboarding.HomeOnboardingViewModel
import app.feed.preview.ItemStateHolder
import app.layout.LazyLayoutMeasurer
import app.layout.items.FooterItem
import app.layout.items.SectionMarker
import app.paging.PagingController
import app.flow14.FlowPipelineBuilder
import app.settings8.PlayerSnapshot
import app.profile.ProfileConnectionViewState
import app.remote.session.RemoteEndpoints
import app.remote.session.SessionConfig
import app.rewardad.AdComponentFactory
import app.rewardad.RewardAdInternalId
import app.rewardad.Sponsor
import tracking.Sync
import tracking.Tracker
import app.strings.EmbeddedStrings
import app.translation.EmbeddedTranslationResource
import app.translation.TranslationResource
import app.translation.Translations
import app.util.CommonUtils2
import app.visibility.VisibilityState
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.FirebaseFirestore
import kotlin.time.Duration.Companion.seconds

// Runs one of several small deferred actions on the payload, chosen by kind.
class DeferredTask(
        val payload: Any,
        val kind: Int
) : Function0<Any?> {
  override fun invoke(): Any? = when (kind) {
    // Used by AppStateController.loader; this is where ready first becomes true.
    0 -> { (payload as AppStateController).ready = true; Unit }
    1 -> { (payload as ContextHolder).context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager }
    2 -> { payload }
    // Combines operators, source, filtered and lanes in that order, maps the combined flow through
    // a CombineTransform, and hands the result to a starting call with repository.scope.
    3 -> { val repository = payload as AppDataRepository; val operators = repository.operators; val filtered = repository.filtered; val lanes = repository.lanes; val flows = arrayOf<ij.i_2>(operators, repository.source, filtered, lanes); val combined = CombinedFlow(flows, 18); val transform = CombineTransform(2, null); val mapped = ij.v_2(combined, transform, 4); val started = ij.t0_2.a(3, 0L); ij.q0_2.A(mapped, repository.scope, started, null) }
    // When enabled, items are framed as items, marker 2, extras, marker 0, optional footer, marker
    // 1; for example items [a], extras [b] and footer f give [a, M2, b, M0, Footer(f), M1]. When
    // disabled, measurer.items is returned unchanged.
    4 -> { val measurer = payload as LazyLayoutMeasurer; var items: List<Any?> = measurer.items; if (measurer.enabled) { items = buildList<Any?> { addAll(measurer.items); add(SectionMarker(2)); addAll(measurer.extras); add(SectionMarker(0)); val footer = measurer.footer; if (footer != null) { add(FooterItem(footer)) }; add(SectionMarker(1)) } }; items }
    // Builds six ad specs with their durations, then requires that both ids and media are unique;
    // a duplicate throws IllegalArgumentException whose message groups the clashing entries.
    5 -> { val factory = payload as AdComponentFactory; val specs = arrayOf(factory.create(RewardAdInternalId("ad~ridge~host", Sponsor.Ridge), "https://brand-one.example/?utm_source=panels&utm_medium=app&utm_id=HOST20", 17.seconds), factory.create(RewardAdInternalId("ad~ridge~luggage", Sponsor.Ridge), "https://brand-one.example/?utm_source=panels&utm_medium=app&utm_id=1363a", 29.seconds), factory.create(RewardAdInternalId("ad~ridge~founder", Sponsor.Ridge), "https://brand-one.example/?utm_source=panels&utm_medium=app&utm_id=founderv1", 14.seconds), factory.create(RewardAdInternalId("ad~dbrand~prism", Sponsor.Dbrand), "https://brand-two.example/prism?utm_source=panels&utm_medium=influencer&utm_campaign=host&utm_term=prism", 26.seconds), factory.create(RewardAdInternalId("ad~dbrand~gripcasetoss", Sponsor.Dbrand), "https://brand-two.example/shop/limited-edition/hydrodip?utm_source=panels&utm_medium=influencer&utm_campaign=host&utm_term=hydrodip", 29.seconds), factory.create(RewardAdInternalId("ad~dbrand~xray", Sponsor.Dbrand), "https://brand-two.example/?utm_source=panels&utm_medium=influencer&utm_campaign=host&utm_term=brandtwo", 26.seconds)); val list = listOf(*specs); require(list.map { it.id }.toSet().size == list.size) { "Duplicate RewardAdInternalSpec IDs found: ${list.groupBy { it.id }.filter { it.value.size > 1 }}" }; require(list.map { it.media }.toSet().size == list.size) { "Duplicate RewardAdInternalSpec media found: ${list.groupBy { it.media }.filter { it.value.size > 1 }}" }; list }
    // Throws IllegalStateException when called on the main thread, so this branch must run on a
    // background thread.
    6 -> { check(Looper.getMainLooper().thread !== Thread.currentThread()) { "Cannot perform operation on the main thread." }; FirebaseAnalytics.getInstance((payload as FirebaseEventLogger).context) }
    7 -> { val builder = payload as FlowPipelineBuilder; val events = builder.events; val switched = KindSwitchFlow(events, 26); val started = ij.t0_2.a; ij.q0_2.A(switched, builder.scope, started, null) }
    // First pass decodes bounds only to learn size and MIME type. Policy ordinal 0 skips EXIF, 1
    // reads it only for MIME types in the shown set, and 2 always reads it; orientations 2, 4, 5
    // and 7 count as flipped. Any exception stored on the wrapped source is rethrown after each
    // read. A flipped or rotated image is forced off a null or HARDWARE config because it is later
    // drawn onto a software Canvas.
    8 -> { val options = BitmapFactory.Options(); val decoder = payload as oc.d_2; val source = decoder.a; val rawSource = source.c(); val safeSource = hg.b_2(rawSource, 1); val buffered = Jj.b_2.c(safeSource); options.inJustDecodeBounds = true; BitmapFactory.decodeStream(Jj.i_2(buffered.d(), 1), null, options); safeSource.c?.let { throw it }; options.inJustDecodeBounds = false; val outMimeType = options.outMimeType; val policy = decoder.d.ordinal; if (policy != 0 && policy != 1 && policy != 2) { throw NoWhenBranchMatchedException() }; val exifData: oc.g_2 = if (policy == 0 || (policy == 1 && (outMimeType == null || !oc.k_2.a.contains(outMimeType)))) oc.g_2.c else { val exif = aa.g_2(oc.h_2(Jj.i_2(buffered.d(), 1), 0)); val attribute = exif.c("Orientation"); val orientation = if (attribute != null) { try { attribute.e(exif.f) } catch (e: NumberFormatException) { 1 } } else 1; val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5; oc.g_2(flipped, exif.k()) }; safeSource.c?.let { throw it }; options.inMutable = false; val requestOptions = decoder.b; val colorSpace = requestOptions.c; if (colorSpace != null) { options.inPreferredColorSpace = colorSpace }; options.inPremultiplied = requestOptions.h; val rotation = exifData.b; var config = requestOptions.b; val isFlipped = exifData.a; if ((isFlipped || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) { config = Bitmap.Config.ARGB_8888 }; if (requestOptions.g && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") { config = Bitmap.Config.RGB_565 }; options.inPreferredConfig = if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else config; val metadata = source.b(); val context = requestOptions.a; val size = requestOptions.d; if (metadata is oc.n_2 && size == xc.h_2.c) { options.inSampleSize = 1; options.inScaled = true; options.inDensity = metadata.a; options.inTargetDensity = context.resources.displayMetrics.densityDpi } else { val outWidth = options.outWidth; if (outWidth > 0) { val outHeight = options.outHeight; if (outHeight > 0) { val srcWidth = if (rotation == 90 || rotation == 270) outHeight else outWidth; val srcHeight = if (rotation == 90 || rotation == 270) outWidth else outHeight; val originalSize = xc.h_2.c; val scale = requestOptions.e; val dstWidth = if (size == originalSize) srcWidth else Ac.f_2.e(size.a, scale); val dstHeight = if (size == originalSize) srcHeight else Ac.f_2.e(size.b, scale); val widthSample = Integer.highestOneBit(srcWidth / dstWidth); val heightSample = Integer.highestOneBit(srcHeight / dstHeight); var sampleSize = when (scale.ordinal) { 0 -> Math.min(widthSample, heightSample); 1 -> Math.max(widthSample, heightSample); else -> throw NoWhenBranchMatchedException() }; if (sampleSize < 1) { sampleSize = 1 }; options.inSampleSize = sampleSize; val sample = sampleSize.toDouble(); val widthScale = dstWidth / (srcWidth / sample); val heightScale = dstHeight / (srcHeight / sample); var multiplier = when (scale.ordinal) { 0 -> Math.max(widthScale, heightScale); 1 -> Math.min(widthScale, heightScale); else -> throw NoWhenBranchMatchedException() }; if (requestOptions.f && multiplier > 1.0) { multiplier = 1.0 }; val unscaled = multiplier == 1.0; options.inScaled = !unscaled; if (!unscaled) { if (multiplier > 1.0) { options.inDensity = Nh.a_2.P(Int.MAX_VALUE / multiplier); options.inTargetDensity = Int.MAX_VALUE } else { options.inDensity = Int.MAX_VALUE; options.inTargetDensity = Nh.a_2.P(Int.MAX_VALUE * multiplier) } } } else { options.inSampleSize = 1; options.inScaled = false } } else { options.inSampleSize = 1; options.inScaled = false } }; val decoded = buffered.use { BitmapFactory.decodeStream(Jj.i_2(it, 1), null, options) }; safeSource.c?.let { throw it }; var bitmap: Bitmap = checkNotNull(decoded) { "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format." }; bitmap.setDensity(context.resources.displayMetrics.densityDpi); if (isFlipped || rotation > 0) { val matrix = Matrix(); val centerX = bitmap.width / 2f; val centerY = bitmap.height / 2f; if (isFlipped) { matrix.postScale(-1f, 1f, centerX, centerY) }; if (rotation > 0) { matrix.postRotate(rotation.toFloat(), centerX, centerY) }; val width = bitmap.width.toFloat(); val height = bitmap.height.toFloat(); val bounds = RectF(0f, 0f, width, height); matrix.mapRect(bounds); val left = bounds.left; if (left != 0f || bounds.top != 0f) { matrix.postTranslate(-left, -bounds.top) }; val transformed = if (rotation == 90 || rotation == 270) { Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888) } else { Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888) }; val canvas = Canvas(transformed); canvas.drawBitmap(bitmap, matrix, oc.j_2.a); bitmap.recycle(); bitmap = transformed }; val resources = context.resources; val drawable = BitmapDrawable(resources, bitmap); val isSampled = options.inSampleSize > 1 || options.inScaled; oc.f_2(drawable, isSampled) }
    // The false argument is passed through to sync unchanged; the branch returns Unit.
    9 -> { (payload as Sync).sync(false); Unit }
    10 -> { (payload as Tracker).flush(); Unit }
    // Each call wraps the presenter's current source in a new PagingController.
    11 -> { val source = (payload as ExploreHeaderPresenter).source; PagingController(source) }
    // Returns the count of items, not the items themselves.
    12 -> { (payload as ProfileConnectionViewState).items().size }
    13 -> { (payload as CallbackHolder).onAction.invoke(); Unit }
    14 -> { (payload as EventDispatch).invoke(); Unit }
    // Clears the holder's current value by setting it to null.
    15 -> { (payload as ItemStateHolder).current = null; Unit }
    // Parses the raw session config into endpoints; parse errors propagate to the caller.
    16 -> { val config = (payload as SessionConfig).raw; RemoteEndpoints.parse(config) }
    17 -> { (payload as androidx.compose.ui.focus.b_2).a(8, false, true); Unit }
    18 -> { (payload as KoinStartup).start(); Unit }
    // The referenced value must be a PlayerSnapshot, or this cast throws ClassCastException.
    19 -> { (payload as SnapshotProvider).reference.get() as PlayerSnapshot }
    // Returns null instead of throwing when the account source is not a VisibilityState.
    20 -> { val source = payload as AccountSource; source as? VisibilityState }
    21 -> { (payload as HomeOnboardingViewModel).onboarding.dismiss(); Unit }
    // The ensure check runs first; an exception from getInstance is swallowed and returned as
    // null.
    22 -> { CommonUtils2.ensure((payload as FirestoreProvider).firebase, "FirebaseFirestore"); try { FirebaseFirestore.getInstance() } catch (e: Exception) { null } }
    23 -> { (payload as RevenueCatManager).purchases().removeUpdatedCustomerInfoListener(); Unit }
    // Builds a descriptor named kotlinx.serialization.Polymorphic with no type parameters and
    // wraps it together with the serializer's base class.
    24 -> { val kind = Aj.c_2.b; val typeParameters = emptyArray<Aj.g_2>(); val serializer = payload as yj.d_2; val descriptor = Bh.g_2.T("kotlinx.serialization.Polymorphic", kind, typeParameters, d1.a_2(serializer, 16)); val baseClass = serializer.a; Aj.b_2(descriptor, baseClass) }
    // Expects a non-empty list whose first element has the cast type; an empty list throws
    // IndexOutOfBoundsException.
    25 -> { ((payload as ArrayList<*>)[0] as Sh.y_2).l() }
    else -> { val value = Translations.resource.value as TranslationResource; require(value is EmbeddedTranslationResource) { "TranslationResource is not embedded" }; EmbeddedStrings() }
  }
}
