/*
 * Runs one of many unrelated callbacks behind a single zero-argument function type: invoke picks a
 * branch by the integer kind and casts the stored payload to the type that branch expects, so a
 * payload of the wrong type fails with a ClassCastException only when invoked. Many branches
 * forward to a model, controller or renderer and return Unit. Others return a computed value such
 * as a string, a list, a count or a decoded image result. Kinds 14 and 15 drive work scheduling,
 * kind 28 decodes a still bitmap with sampling, scaling and EXIF orientation, and every kind
 * outside 0 to 28 decodes a GIF.
 */
package app.artist

import telmeto.activity.MainActivity
import telmeto.wallpaper.download.DownloadWallpaperJobService
import android.app.job.JobScheduler
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Movie
import android.graphics.RectF
import android.os.Build
import app.color.ColorController
import app.common.PendingAction
import app.common.Strings
import app.consent.ConsentHelper
import app.detail.ApplyTask
import app.detail.DetailModel
import app.detail.DetailPager
import app.detail.FinishTask
import app.dialog.DialogModel
import app.download.DownloadNotifications
import app.favorite.FavoritesModel
import app.flow2.CombinedFlow
import app.footer.LoadingFooter
import app.gallery.GalleryModel
import app.image.ImageContent
import app.inject.ProviderBox
import app.label.Label
import app.listing.ListState
import app.main.AppViewModel
import app.main.MainScreenState
import app.mapping.FlowMapper
import app.model.SelectedItem
import app.navigation.DynamicColor
import app.palette.PaletteColor
import app.reload.Reloader
import app.render.PreviewRenderer
import app.render.RenderSettings
import app.search.SearchModel
import app.sheet.SheetModel
import app.showcase2.ShowcaseController
import app.state.StateHolder
import app.sync.SyncState
import app.task.TaskContext
import app.task.TaskRunner
import app.theme.ThemeManager
import app.util.Callbacks
import app.util.IconState
import ads.inline.ViewHost
import com.google.android.gms.internal.consent_sdk.zza
import kotlin.math.roundToInt

// Dispatches a shared zero-argument callback by kind; each kind expects its own payload type.
class TaskInvoker(val kind: Int, val payload: Any?) : () -> Any? {
    /**
     * Wraps a plain lambda as kind 8, whose branch calls it and discards its result.
     */
    constructor(block: () -> Any?) : this(8, block)

    /**
     * The when has no fallback for bad kinds: any kind not matched by 0 through 28 runs the GIF
     * branch and casts the payload to Ci.b_2.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val sources = payload as ArtistFlowSources
            // Calls flow() on primary but reads the flow property on secondary. Both go into one
            // array that CombinedFlow merges.
            val flows = arrayOf(sources.primary.flow(), sources.secondary.flow)
            val combined = CombinedFlow(flows, 9)
            ij.q0_2.A(combined, sources.scope, ij.t0_2.a, false)
        }
        1 -> ij.q0_2.c((payload as StateHolder).mutableState())
        2 -> {
            val controller = payload as ColorController
            val stateFlow = controller.colorSource.stateFlow()
            val mapper = FlowMapper(stateFlow, 4)
            // The color source state is read twice: once for the mapper and once for the packed
            // color that seeds DynamicColor.
            val packed = (controller.colorSource.stateFlow().value as PaletteColor).packed
            controller.bind(mapper, DynamicColor(packed), true)
        }
        3 -> {
            (payload as PreviewRenderer).surface.refresh()
            Unit
        }
        4 -> {
            (((payload as RenderSettings).reloaderProvider as ProviderBox).provider.get() as Reloader).reload()
            Unit
        }
        5 -> {
            (payload as PendingAction).invoke()
            Unit
        }
        6 -> {
            val model = payload as DetailModel
            // Apply and finish tasks are launched only when a selection exists; a null selection
            // makes this a no-op that returns Unit.
            val item = (model.selection.state as app.flow12.D0_2).value as SelectedItem?
            if (item != null) {
                (model.runner as TaskRunner).launch(TaskContext, ApplyTask(model, item, null), FinishTask(model, null))
            }
            Unit
        }
        7 -> {
            (payload as ShowcaseController).preview.refresh()
            Unit
        }
        8 -> {
            (payload as () -> Any?).invoke()
            Unit
        }
        // Returns the payload itself after the cast, so a non-SyncState payload throws here.
        9 -> payload as SyncState
        10 -> {
            val text = (payload as Label).text
            // Texts of 14 or more characters go through Strings.ellipsize; for example a
            // 20-character label is ellipsized, while a 13-character one is returned unchanged.
            if (text.length >= 14) Strings.ellipsize(text) else text
        }
        11 -> {
            (payload as DialogModel).onDismiss.invoke()
            Unit
        }
        12 -> {
            val service = payload as DownloadWallpaperJobService
            DownloadNotifications(service)
        }
        13 -> (payload as GalleryModel).source.load()
        14 -> {
            val continuation = payload as Zb.p_2
            // The cycle check runs before any database work, so a cyclic continuation throws
            // without touching the database.
            if (Zb.p_2.e0(continuation, HashSet())) {
                throw IllegalStateException("WorkContinuation has cycles ($continuation)")
            }
            val workManagerImpl = continuation.a
            val workDatabase = workManagerImpl.c
            val configuration = workManagerImpl.b
            // workDatabase.p() runs only when both calls inside the try succeed, and
            // workDatabase.k() runs in every case, including when one of them throws.
            workDatabase.c()
            val needsScheduling = try {
                Xf.D_2.m(workDatabase, configuration, continuation)
                val result = ic.a_2.a(continuation)
                workDatabase.p()
                result
            } finally {
                workDatabase.k()
            }
            // Scheduling is triggered only when the result of ic.a_2.a inside the guarded block
            // was true.
            if (needsScheduling) {
                Zb.j_2.b(configuration, workManagerImpl.c, workManagerImpl.e)
            }
            Unit
        }
        15 -> {
            val workManagerImpl = payload as Zb.s_2
            val sdkInt = Build.VERSION.SDK_INT
            val context = workManagerImpl.a
            // cancelAll on the object returned by cc.a_2.b happens only on SDK level 34 and above.
            // The JobScheduler cleanup below runs on every level.
            if (sdkInt >= 34) {
                cc.a_2.b(context).cancelAll()
            }
            val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler
            val jobs = cc.d_2.e(context, jobScheduler)
            // A null or empty job list skips the loop; otherwise each job is passed by its id to
            // cc.d_2.d.
            if (jobs != null && !jobs.isEmpty()) {
                for (info in jobs) {
                    cc.d_2.d(jobScheduler, info.id)
                }
            }
            val workDatabase = workManagerImpl.c
            val workSpecDao = workDatabase.u()
            val daoDatabase = workSpecDao.a
            daoDatabase.b()
            val statementHolder = workSpecDao.l
            // The acquired statement is always handed back through statementHolder.k, even if
            // running it or the surrounding calls throw.
            val acquire = statementHolder.a()
            try {
                daoDatabase.c()
                try {
                    acquire.b()
                    daoDatabase.p()
                } finally {
                    daoDatabase.k()
                }
            } finally {
                statementHolder.k(acquire)
            }
            // Runs after the cleanup so that scheduling starts from the state the cleanup left
            // behind.
            Zb.j_2.b(workManagerImpl.b, workDatabase, workManagerImpl.e)
            Unit
        }
        16 -> {
            // Builds a new ImageContent from the current image, copying its content description
            // and taking its style into the parameters.
            val image = (payload as IconState).state.image.value as ImageContent
            val description = image.contentDescription
            val params = hc.r_2(10, false)
            params.b = image.style()
            ImageContent.create(image, description, params)
        }
        17 -> {
            // Accepts a null callback and then does nothing, unlike kind 24, which requires a
            // non-null one.
            val callback = payload as ArtistCallback?
            callback?.invoke()
            Unit
        }
        18 -> (payload as DetailPager).pages().size
        19 -> {
            val mainActivity = payload as MainActivity
            // Reading value on each lazy initializes it if needed before MainScreenState is built.
            val appViewModel = mainActivity.appViewModelLazy.value as AppViewModel
            val themeManager = mainActivity.themeManagerLazy.value as ThemeManager
            MainScreenState(appViewModel, themeManager)
        }
        20 -> (payload as FavoritesModel).store.snapshot()
        21 -> cg.b_2(payload as cg.c_2)
        22 -> zza.zza((payload as ConsentHelper).context).zzb()
        23 -> {
            val list = ArrayList<Any?>()
            // Copies the items into a new list and appends LoadingFooter, so the collection held
            // by ListState is not modified.
            list.addAll((payload as ListState).items as Collection<Any?>)
            list.add(LoadingFooter)
            list
        }
        24 -> {
            (payload as ArtistCallback).invoke()
            Unit
        }
        25 -> {
            Callbacks.wrap((payload as SheetModel).onClose).invoke()
            Unit
        }
        26 -> (payload as SearchModel).currentQuery()
        27 -> {
            val view = (payload as ViewHost).anchorView()
            // performClick runs only when an anchor view exists.
            view?.performClick()
            Unit
        }
        28 -> {
            val decoder = payload as hg.e_2
            val options = BitmapFactory.Options()
            val source = decoder.b.a
            val catchingSource = hg.b_2(source, 0)
            val bufferedSource = Jj.b_2.c(catchingSource)
            // This first pass decodes only dimensions and MIME type, which drive the EXIF, config
            // and sampling choices before the real decode.
            options.inJustDecodeBounds = true
            val peeked = bufferedSource.d()
            BitmapFactory.decodeStream(Jj.i_2(peeked, 1), null, options)
            // Any exception stored on catchingSource after a decode is rethrown, so a read failure
            // surfaces instead of a partial result.
            val boundsException = catchingSource.c
            if (boundsException != null) throw boundsException
            options.inJustDecodeBounds = false
            val outMimeType = options.outMimeType
            val exifData: qg.c_2
            // EXIF is read only for MIME types in qg.d_2.a; others get qg.c_2.c.
            if (outMimeType != null && outMimeType in qg.d_2.a) {
                val exifStream = Jj.i_2(bufferedSource.d(), 1)
                val exif = aa.g_2(oc.h_2(exifStream, 1))
                val orientationAttribute = exif.c("Orientation")
                // A missing or unparsable Orientation value falls back to 1. In the EXIF standard,
                // values 2, 4, 5 and 7 are the mirrored orientations.
                val orientation = if (orientationAttribute != null) {
                    try {
                        orientationAttribute.e(exif.f)
                    } catch (e: NumberFormatException) {
                        1
                    }
                } else {
                    1
                }
                val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                val rotationDegrees = exif.k()
                exifData = qg.c_2(isFlipped, rotationDegrees)
            } else {
                exifData = qg.c_2.c
            }
            val exifException = catchingSource.c
            if (exifException != null) throw exifException
            options.inMutable = false
            val decodeOptions = decoder.c
            options.inPremultiplied = true
            var config = k9.b_2.v(decodeOptions.b)
            val rotation = exifData.b
            val flipped = exifData.a
            // When a flip or rotation will follow and config is null or satisfies k9.b_2.r,
            // ARGB_8888 is used instead.
            if ((flipped || rotation > 0) && (config == null || k9.b_2.r(config))) {
                config = Bitmap.Config.ARGB_8888
            }
            val outConfig = options.outConfig
            val halfFloatConfig = Bitmap.Config.RGBA_F16
            // RGBA_F16 is kept when the source is half-float, unless a HARDWARE config was
            // requested.
            options.inPreferredConfig =
                if (outConfig == halfFloatConfig && config != Bitmap.Config.HARDWARE) halfFloatConfig else config
            if (options.outWidth > 0 && options.outHeight > 0) {
                // When kh.l_2.i(exifData) is true, width and height are swapped so sizing uses the
                // dimensions after the transform.
                val srcWidth = if (kh.l_2.i(exifData)) options.outHeight else options.outWidth
                val srcHeight = if (kh.l_2.i(exifData)) options.outWidth else options.outHeight
                val size = decodeOptions.c
                var maxSize = decodeOptions.i
                // maxSize drops to the smaller side of size only when size differs from the
                // compared constant, u8.e_2.e(size) is false, and that side is not larger.
                if (size != 9205357640488583168L && !u8.e_2.e(size)) {
                    val smallerSide = minOf(u8.e_2.d(size), u8.e_2.b(size)).toInt()
                    if (smallerSide <= maxSize) {
                        maxSize = smallerSide
                    }
                }
                val (dstWidth, dstHeight) = kf.e_2.e(srcWidth, srcHeight, maxSize)
                val scale = decodeOptions.d
                val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                // Each sample is the largest power of two not exceeding the source-to-target
                // ratio. For a 4000x3000 source and a 1200x900 target, both ratios are 3, so each
                // sample is 2. Switch case 1 takes the smaller sample; every other scale mode
                // takes the larger.
                var sampleSize = when (qg.a_2.`$SwitchMap$ng$e_2`[scale.ordinal]) {
                    1 -> Math.min(widthSample, heightSample)
                    else -> Math.max(widthSample, heightSample)
                }
                // A target larger than the source gives a ratio of 0 and a sample of 0, which is
                // raised to 1.
                if (sampleSize < 1) {
                    sampleSize = 1
                }
                options.inSampleSize = sampleSize
                // The multiplier is the remaining scale from the sampled size to the target,
                // applied by BitmapFactory through the density pair below.
                val multiplier = kf.e_2.g(srcWidth / sampleSize, srcHeight / sampleSize, dstWidth, dstHeight, scale)
                val unscaled = multiplier == 1.0
                options.inScaled = !unscaled
                if (!unscaled) {
                    if (multiplier > 1.0) {
                        // BitmapFactory scales by inTargetDensity divided by inDensity. Anchoring
                        // one side at Int.MAX_VALUE keeps that ratio close to the multiplier: for
                        // 0.6, the densities are MAX and MAX times 0.6.
                        options.inDensity = (Int.MAX_VALUE / multiplier).roundToInt()
                        options.inTargetDensity = Int.MAX_VALUE
                    } else {
                        options.inDensity = Int.MAX_VALUE
                        options.inTargetDensity = (Int.MAX_VALUE * multiplier).roundToInt()
                    }
                }
            } else {
                // Unknown bounds disable both sampling and scaling.
                options.inSampleSize = 1
                options.inScaled = false
            }
            var bitmap = bufferedSource.use {
                // use closes the buffered source after the full decode, even if it throws.
                BitmapFactory.decodeStream(Jj.i_2(it, 1), null, options)
            }
            val decodeException = catchingSource.c
            if (decodeException != null) throw decodeException
            if (bitmap == null) {
                throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
            }
            // Setting the display density means the bitmap is drawn at its pixel size on this
            // screen.
            bitmap.density = decoder.a.resources.displayMetrics.densityDpi
            if (flipped || rotation > 0) {
                val matrix = Matrix()
                val centerX = bitmap.width / 2.0f
                val centerY = bitmap.height / 2.0f
                // The flip mirrors horizontally around the center and is applied before the
                // rotation.
                if (flipped) {
                    matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                }
                if (rotation > 0) {
                    matrix.postRotate(rotation.toFloat(), centerX, centerY)
                }
                val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                matrix.mapRect(rect)
                val left = rect.left
                // After the transform, the mapped bounds can start at negative coordinates.
                // Translating by the opposite offset moves the result back to the origin.
                if (left != 0.0f || rect.top != 0.0f) {
                    matrix.postTranslate(-left, -rect.top)
                }
                // For orientations that swap the axes, the target bitmap uses swapped dimensions.
                // The source is recycled after drawing, so only the transformed bitmap stays in
                // use.
                val transformed = if (kh.l_2.i(exifData)) {
                    Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config)
                } else {
                    Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config)
                }
                Canvas(transformed).drawBitmap(bitmap, matrix, qg.d_2.b)
                bitmap.recycle()
                bitmap = transformed
            }
            hg.f_2(bitmap)
        }
        else -> {
            val decoder = payload as Ci.b_2
            val imageSource = decoder.c as mg.p_2
            val enforceMinimumFrameDelay = decoder.b
            val rawSource = imageSource.a
            // When decoder.b is true, the raw source is wrapped in qg.e_2 before buffering;
            // otherwise it is decoded directly.
            val source = if (enforceMinimumFrameDelay) Jj.b_2.c(qg.e_2(rawSource)) else rawSource
            val movie = source.use { Movie.decodeStream(it.E()) }
            // A null movie or one with a zero or negative dimension is rejected rather than
            // wrapped.
            if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
                throw IllegalStateException("Failed to decode GIF.")
            }
            val decodeOptions = decoder.d as ng.b_2
            val config = k9.b_2.v(decodeOptions.b)
            // When k9.b_2.r matches the requested config, ARGB_8888 is used for the drawable.
            val bitmapConfig = if (k9.b_2.r(config)) Bitmap.Config.ARGB_8888 else config
            val drawable = qg.i_2(movie, bitmapConfig, decodeOptions.d)
            val repeatCount = decodeOptions.h
            // repeatCount must be -1 or greater; smaller values throw IllegalArgumentException
            // through require before the drawable is changed.
            require(repeatCount >= -1) { "Invalid repeatCount: $repeatCount" }
            drawable.O = repeatCount
            hg.g_2(cg.d_2(drawable))
        }
    }
}
