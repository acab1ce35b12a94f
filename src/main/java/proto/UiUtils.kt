/*
 * Gathers static helpers, exposed as @JvmStatic members of a companion object, beside an abstract
 * class whose four abstract members are left to subclasses. Several helpers feed each other.
 * toImageModel normalises many input kinds into ImageSource wrappers and funnels them through
 * createImageModel. blendArgb converts channels through srgbToLinear and linearToSrgb.
 * forEachParagraphInRange starts from the index found by findParagraphByIndex,
 * visitAnnotationArguments recurses into itself and uses classLiteralValue, and colorSchemeOf
 * returns the first half of colorSchemeFor. The other members stand alone: Compose screens and
 * remember helpers, WorkManager and scroll-constraint checks, channel construction and messaging
 * preference handling, with six public mutable companion fields as the only shared state.
 */
package proto

import activity.ActivityProvider
import activity.DefaultActivityProvider
import actions.CollapsingPrimaryActions
import adapters.SourceAdapter
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.media.session.b_2
import android.view.View
import android.view.inputmethod.ExtractedText
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.ParagraphInfo
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.MutableLiveData
import androidx.work.Configuration
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkDatabase
import annotations.Annotations
import annotations.CompositeAnnotations
import banner.BannerViewState
import bounds.visibleBounds
import builtins.BuiltInNames
import cache.CachedEntry
import callbacks.LoadCallback
import classids.ReflectClassIds
import color.ArgbColor
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.firebase.messaging.n_2
import com.google.firebase.messaging.q_2
import compat.BundleApi34
import constants.ConstantTypes
import defaults.LoadDefaults
import direction.HandleDirection
import errors.ReflectionInternalError
import exec.SerialExecutor
import executors.TaskExecutor
import flags.DisabledFlag
import flags.FlagSet
import flags.HiddenFlag
import flags.PrimaryFlag
import flags.SecondaryFlag
import futures.Futures
import handles.SelectionHandle
import header.HeaderPagesState
import header.HeaderSpec
import hiding.ScrollHideController
import illustration.Illustration
import interaction.clickableWithFeedback
import jvmtypes.JvmPrimitiveType
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBufferedChannel
import kotlinx.serialization.json.Json
import literals.ClassLiteralValue
import loader.LoaderState
import loader.UnsupportedModelException
import loading.LoadRequest
import mapping.JavaToKotlinMap
import memory.MemoryCacheBuilder
import model.ImageModel
import model.RemoteFileImageModel
import model.ResourceImageModel
import model.UrlImageModel
import motion.OffsetState
import names.ClassId
import names.Name
import operation.OperationTask
import operation.WorkOperation
import options.ImageOptions
import overview.OverviewViewState
import pages.PagerPage
import payload.Payload
import provider.ImageSourceProvider
import reflectimpl.ClassImpl
import reflectimpl.TypeImpl
import app.render.Render
import requests.RequestBuilder
import rpc.MessengerClient
import rpc.OneWayRequest
import selection.HandleDragObserver
import selection.HandlePositionProvider
import selection.SelectionManager
import selection.awaitHandleDrag
import shared.HeaderTitle
import shared.collapseAlpha
import shared.toComposeColor
import source.AnimatedImageSource
import source.BitmapImageSource
import source.ColorImageSource
import source.ContentUriImageSource
import source.DrawableImageSource
import source.DrawableResImageSource
import source.EmptyImageSource
import source.ImagePath
import source.ImageSource
import source.PathImageSource
import source.RawResImageSource
import source.RemoteFileImageSource
import source.StringImagePath
import source.UrlImageSource
import source.VectorImageSource
import sources.LoadSource
import sync.PageSync
import targets.LoadTarget
import theme.ScreenScaffold
import theme.ThemeColors
import toolbar.CollapsingToolbarScope
import toolbar.CollapsingToolbarState
import toolbar.PinModifier
import types.TypeAttributes
import types.TypeFactory
import types.TypeProjectionImpl
import types.Variance
import ui.PageIndicator
import ui.resolveColor
import vector.VectorImage
import visitors.ArgumentVisitor
import widgets.CollapsingSecondaryActions
import widgets.SectionButton
import java.io.IOException
import kotlin.reflect.KClassifier
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

/**
 * Abstract base whose four abstract members, two Boolean queries and two setters, are implemented
 * entirely by subclasses; nothing in this file calls them, and the companion object below does not
 * depend on them.
 */
abstract class UiUtils {
    abstract fun isExpanded(): Boolean

    abstract fun isCollapsed(): Boolean

    abstract fun setExpanded(expanded: Boolean)

    abstract fun setPinned(pinned: Boolean)

    companion object {
        // This and the next four cache slots are @Volatile, so a reference written by one thread
        // is seen by readers on other threads without a lock; @JvmField exposes each as a plain
        // public static field, so any code may replace or clear it and readers must handle null.
        @JvmField
        @Volatile
        var primaryEntry: CachedEntry? = null

        @JvmField
        @Volatile
        var secondaryEntry: CachedEntry? = null

        @JvmField
        @Volatile
        var tertiaryEntry: CachedEntry? = null

        @JvmField
        @Volatile
        var quaternaryEntry: CachedEntry? = null

        @JvmField
        @Volatile
        var quinaryEntry: CachedEntry? = null

        // Also a public nullable static field, but declared without @Volatile, unlike the five
        // cache slots above.
        @JvmField
        var loaderState: LoaderState? = null

        /** Invokes [action] for every non-empty paragraph that overlaps [range]. */
        @JvmStatic
        fun forEachParagraphInRange(paragraphs: ArrayList<ParagraphInfo>, range: TextRange, action: (ParagraphInfo) -> Unit) {
            // Starts at the paragraph that contains range.min, so paragraphs ending before the
            // range are never visited; the scan then walks forward in list order.
            var index = findParagraphByIndex(range.min, paragraphs)
            val size = paragraphs.size
            while (index < size) {
                val paragraph = paragraphs[index]
                // The end bound is exclusive. With paragraphs [0,5) and [5,12), the range [3,8)
                // visits both, while [3,5) stops at the second because its start 5 is not below 5.
                // A collapsed range such as [3,3) still visits the paragraph containing 3.
                if (paragraph.startIndex >= range.max) {
                    break
                }
                // Paragraphs whose start equals their end hold no characters and are skipped
                // without calling action.
                if (paragraph.startIndex != paragraph.endIndex) {
                    action(paragraph)
                }
                index++
            }
        }

        @JvmStatic
        fun createImageModel(resource: ImageSource, contentDescription: String?, options: ImageOptions?): ResourceImageModel {
            // Accepts exactly twelve concrete ImageSource kinds; any other ImageSource subtype
            // fails fast with IllegalArgumentException naming the rejected source.
            if (resource !is UrlImageSource && resource !is RemoteFileImageSource && resource !is VectorImageSource
                && resource !is DrawableResImageSource && resource !is DrawableImageSource && resource !is AnimatedImageSource
                && resource !is PathImageSource && resource !is ColorImageSource && resource !is RawResImageSource
                && resource !is ContentUriImageSource && resource !is BitmapImageSource && resource !is EmptyImageSource
            ) {
                throw IllegalArgumentException("Unsupported resource type: $resource")
            }
            // A null options leaves both style and scale null in the model; contentDescription
            // passes through unchanged, null included.
            return ResourceImageModel(resource, contentDescription, options?.style, options?.scale)
        }

        @JvmStatic
        fun ActivityProvider.currentActivity(): Activity? {
            // The unchecked cast means this extension only works on DefaultActivityProvider
            // receivers; any other ActivityProvider throws ClassCastException. A null current
            // entry yields null rather than an exception.
            val entry = (this as DefaultActivityProvider).currentEntry() ?: return null
            return entry.activity
        }

        @JvmStatic
        fun getParcelableCompat(bundle: Bundle, key: String?): Any? {
            // From API 34 the lookup is delegated to BundleApi34.getPayload; older versions read a
            // plain Parcelable below.
            if (Build.VERSION.SDK_INT >= 34) {
                return BundleApi34.getPayload(bundle, key)
            }
            val parcelable = bundle.getParcelable<Parcelable>(key)
            // Below API 34 the value is kept only when it is a Payload, so a missing key, a null
            // value or a Parcelable of another class all return null.
            return if (!Payload::class.java.isInstance(parcelable)) null else parcelable
        }

        @JvmStatic
        fun getMessagingPreferences(context: Context): SharedPreferences {
            val applicationContext = context.applicationContext
            // Prefers the application context so the preferences are not opened through a
            // short-lived Activity context, falling back to the given context when it is null;
            // mode 0 is Context.MODE_PRIVATE.
            return (applicationContext ?: context).getSharedPreferences("com.google.firebase.messaging", 0)
        }

        @JvmStatic
        fun toImageModel(model: Any, contentDescription: String?, options: ImageOptions?): ImageModel {
            // Branches are tested top to bottom, so UrlImageModel and RemoteFileImageModel match
            // before the general ImageModel branch. An ArgbColor becomes a ColorImageSource with
            // options forced to null, which drops any style or scale. Anything that matches no
            // branch raises UnsupportedModelException.
            return when (model) {
                is UrlImageModel -> createImageModel(UrlImageSource(model.url), contentDescription, options)
                is RemoteFileImageModel -> createImageModel(RemoteFileImageSource(model.url), contentDescription, options)
                is ImageModel -> {
                    // Only ResourceImageModel instances can be re-described; any other ImageModel
                    // reaching this branch throws IllegalArgumentException from require.
                    require(model is ResourceImageModel)
                    // Replaces contentDescription and scale but keeps the model's existing style
                    // and resource; a null options resets scale to null.
                    model.copy(contentDescription = contentDescription, scale = options?.scale)
                }
                is ImageSource -> createImageModel(model, contentDescription, options)
                is ArgbColor -> createImageModel(ColorImageSource(model.value), contentDescription, null)
                is String -> {
                    // Prefix checks are case-sensitive and ordered: anything starting with http,
                    // https included, becomes a URL source before the content and JSON checks run.
                    if (model.startsWith("http")) {
                        createImageModel(UrlImageSource(model), contentDescription, options)
                    } else if (!model.startsWith("content://") && !model.startsWith("file:///data")) {
                        if (model.startsWith("{\"")) {
                            Json.decodeFromString(ImageModel.serializer(), model)
                        } else {
                            createImageModel(PathImageSource(StringImagePath(model)), contentDescription, options)
                        }
                    } else {
                        createImageModel(ContentUriImageSource(model), contentDescription, options)
                    }
                }
                is Drawable -> createImageModel(DrawableImageSource(model), contentDescription, options)
                is ImagePath -> createImageModel(PathImageSource(model), contentDescription, options)
                is VectorImage -> createImageModel(ImageSource.from(model), contentDescription, options)
                is Bitmap -> createImageModel(BitmapImageSource(model), contentDescription, options)
                is ImageSourceProvider -> createImageModel(model.toImageSource(), contentDescription, options)
                else -> throw UnsupportedModelException("Unsupported model: $model")
            }
        }

        @JvmStatic
        fun hasOnlyPrimaryFlags(flagSet: FlagSet): Boolean {
            val flags = flagSet.flags
            // True only when the set has neither DisabledFlag nor HiddenFlag and holds PrimaryFlag
            // or SecondaryFlag. For example, {SecondaryFlag} gives true, {PrimaryFlag, HiddenFlag}
            // gives false, and an empty set gives false.
            return DisabledFlag !in flags && HiddenFlag !in flags && (PrimaryFlag in flags || SecondaryFlag in flags)
        }

        @JvmStatic
        fun isHandleInVisibleBounds(manager: SelectionManager, isStartHandle: Boolean): Boolean {
            // Without layout coordinates the handle cannot be placed, so it is reported as not
            // visible.
            val layoutCoordinates = manager.layoutState?.layoutCoordinates() ?: return false
            val bounds = visibleBounds(layoutCoordinates)
            val position = manager.handlePosition(isStartHandle)
            val x = position.x
            // Both comparisons are inclusive, so a handle lying exactly on an edge of the visible
            // bounds counts as visible; both axes must pass.
            if (bounds.left <= x && x <= bounds.right) {
                val y = position.y
                if (bounds.top <= y && y <= bounds.bottom) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun launchOperation(tracer: WorkOperation, label: String, executor: SerialExecutor, block: () -> Unit): WorkOperation {
            // The same LiveData instance goes into the task and into the returned WorkOperation.
            // It holds IN_PROGRESS before the task is launched, so an observer attached right away
            // never sees an unset value.
            val state = MutableLiveData(WorkOperation.IN_PROGRESS)
            val future = Futures.launch(OperationTask(executor, tracer, label, block, state))
            return WorkOperation(state, future)
        }

        @JvmStatic
        fun MemoryCacheBuilder.setMemoryCacheSize(context: Context) {
            // runCatching turns any exception from the service lookup or the ApplicationInfo
            // access into null, which then falls back to the default below.
            val memoryClass = runCatching {
                val activityManager = ContextCompat.getSystemService(context, ActivityManager::class.java)
                if (activityManager == null) {
                    // A missing ActivityManager also yields null and therefore the default size.
                    null
                } else if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
                    // Apps flagged with FLAG_LARGE_HEAP use largeMemoryClass and others use
                    // memoryClass; both are in megabytes.
                    activityManager.largeMemoryClass
                } else {
                    activityManager.memoryClass
                }
            }.getOrNull()
            // 256 MB is assumed when the memory class is unknown.
            val megabytes = memoryClass ?: 256
            val bytesPerMegabyte = 1024.0
            // Takes a quarter of the memory class, in bytes. For example, 256 MB gives 0.25 * 256
            // * 1024 * 1024 = 67,108,864 bytes, and 512 MB gives 134,217,728.
            maxSizeBytes((0.25 * megabytes * bytesPerMegabyte * bytesPerMegabyte).toInt())
        }

        /** Feeds the values of [annotation]'s members to [visitor], recursing into nested annotations and arrays. */
        @JvmStatic
        fun visitAnnotationArguments(visitor: ArgumentVisitor, annotation: Annotation, annotationType: Class<*>) {
            // Every declared member method of the annotation type is read, in whatever order
            // reflection returns them, which the JVM does not fix.
            for (method in annotationType.declaredMethods) {
                val value = try {
                    // Annotation members cannot return null, so !! asserts that; a member that
                    // cannot be accessed is skipped without notifying the visitor.
                    method.invoke(annotation)!!
                } catch (e: IllegalAccessException) {
                    continue
                }
                val name = Name.identifier(method.name)
                val valueClass: Class<*> = value.javaClass
                // Class values are tested first and handed over as ClassLiteralValue, so
                // classLiteralValue normalises arrays and primitives.
                if (valueClass == Class::class.java) {
                    visitor.visitClassLiteral(name, classLiteralValue(value as Class<*>))
                    continue
                }
                // Types listed in ConstantTypes.types are passed through as raw values.
                if (valueClass in ConstantTypes.types) {
                    visitor.visit(name, value)
                    continue
                }
                if (Enum::class.java.isAssignableFrom(valueClass)) {
                    // An enum constant with its own body has an anonymous subclass whose isEnum is
                    // false; its enclosingClass is the enum type, so both cases resolve to the
                    // enum's ClassId.
                    val enumClass: Class<*>? = if (valueClass.isEnum) valueClass else valueClass.enclosingClass
                    visitor.visitEnum(name, ReflectClassIds.classId(enumClass!!), Name.identifier((value as Enum<*>).name))
                    continue
                }
                if (Annotation::class.java.isAssignableFrom(valueClass)) {
                    // Annotation values are proxies implementing their annotation interface;
                    // single() throws if the class implements zero or several interfaces.
                    val annotationClass = valueClass.interfaces.single()
                    // A visitor returning null declines this nested annotation, so its members are
                    // not read and no visitEnd is sent for it.
                    val nestedVisitor = visitor.visitAnnotation(ReflectClassIds.classId(annotationClass), name) ?: continue
                    visitAnnotationArguments(nestedVisitor, value as Annotation, annotationClass)
                    continue
                }
                // Anything that is not a class, constant, enum, annotation or array is rejected
                // with UnsupportedOperationException, which ends the whole visit.
                if (!valueClass.isArray) {
                    throw UnsupportedOperationException("Unsupported annotation argument value ($valueClass): $value")
                }
                // A null array visitor skips this member entirely, including the visitEnd call.
                val arrayVisitor = visitor.visitArray(name) ?: continue
                val componentType = valueClass.componentType
                // Elements are dispatched by the array's declared component type, not by each
                // element's runtime class, so every element of one array gets the same kind of
                // visit.
                if (componentType.isEnum) {
                    val enumClassId = ReflectClassIds.classId(componentType)
                    for (element in value as Array<*>) {
                        arrayVisitor.visitEnum(enumClassId, Name.identifier((element as Enum<*>).name))
                    }
                } else if (componentType == Class::class.java) {
                    for (element in value as Array<*>) {
                        arrayVisitor.visitClassLiteral(classLiteralValue(element as Class<*>))
                    }
                } else if (Annotation::class.java.isAssignableFrom(componentType)) {
                    for (element in value as Array<*>) {
                        // A fresh nested visitor is requested per element; elements whose visitor
                        // is null are skipped while the rest are still visited.
                        val nestedVisitor = arrayVisitor.visitAnnotation(ReflectClassIds.classId(componentType))
                        if (nestedVisitor != null) {
                            visitAnnotationArguments(nestedVisitor, element as Annotation, componentType)
                        }
                    }
                } else {
                    // Every other component type hands each element to visit as a raw value.
                    for (element in value as Array<*>) {
                        arrayVisitor.visit(element)
                    }
                }
                // visitEnd goes to the array visitor after its last element. At the end of the
                // method it also goes to the annotation visitor after all members, including on
                // recursive calls for nested annotations.
                arrayVisitor.visitEnd()
            }
            visitor.visitEnd()
        }

        @Composable
        @JvmStatic
        fun rememberScrollHideController(currentYOffsetPx: OffsetState, threshold: Float): ScrollHideController {
            val scope = rememberCoroutineScope()
            // The hidden flag is remembered on its own, outside the keyed remember below, so a
            // controller rebuilt after a key change reads and writes the same flag.
            val hidden = remember { mutableStateOf(false) }
            // The controller is recreated when the offset state, threshold or coroutine scope
            // changes; it reaches the flag only through the getter and setter lambdas.
            return remember(currentYOffsetPx, threshold, scope) {
                ScrollHideController(currentYOffsetPx, threshold, scope, { hidden.value }, { hidden.value = it }, "")
            }
        }

        @Composable
        @JvmStatic
        fun rememberSyncedPagerState(initialPage: Int, pageSync: PageSync, pageCount: () -> Int): PagerState {
            // Always 0, remembered so the same value is passed to attach on every composition.
            val initialOffsetFraction = remember { 0f }
            val pagerState = rememberPagerState(initialPage, 0f, pageCount)
            // Keyed on pageSync: the pager is attached when the effect enters, and detached when
            // it leaves composition or before it is attached to a different pageSync.
            DisposableEffect(pageSync) {
                pageSync.attach(pagerState, initialOffsetFraction)
                onDispose { pageSync.detach(pagerState) }
            }
            return pagerState
        }

        /** Sums the elevation of all parent views and hands it to [drawable] when it draws an elevation overlay. */
        @JvmStatic
        fun setParentAbsoluteElevation(view: View, drawable: MaterialShapeDrawable) {
            // When the overlay is disabled, the drawable's previous parentAbsoluteElevation is
            // left untouched.
            if (drawable.isElevationOverlayEnabled) {
                var parent = view.parent
                var elevation = 0f
                // Climbs until the parent is no longer a View, so the view's own elevation is
                // excluded; parents with elevations 4 and 2 give 6.
                while (parent is View) {
                    elevation += ViewCompat.getElevation(parent)
                    parent = parent.parent
                }
                drawable.parentAbsoluteElevation = elevation
            }
        }

        @JvmStatic
        fun setProxyRetentionEnabled(context: Context, messaging: n_2, enable: Boolean) {
            // Below API 29 the call does nothing at all, neither reading preferences nor sending.
            if (Build.VERSION.SDK_INT >= 29) {
                val preferences = getMessagingPreferences(context)
                // Nothing is sent when a stored value already equals enable. When the key has
                // never been stored, the request always goes out, whatever the false default would
                // say.
                if (preferences.contains("proxy_retention")) {
                    if (preferences.getBoolean("proxy_retention", false) == enable) {
                        return
                    }
                }
                val rpc = messaging.c
                val task: Task<Void>
                // The request is sent only when the reported version code reaches 241100000;
                // otherwise the task is created already failed with IOException
                // SERVICE_NOT_AVAILABLE.
                if (rpc.metadata.gmsVersionCode() >= 241100000) {
                    val bundle = Bundle()
                    bundle.putBoolean("proxy_retention", enable)
                    val client = MessengerClient.getInstance(rpc.context)
                    val requestId: Int
                    // Incrementing nextRequestId under the client's monitor gives concurrent
                    // callers distinct request ids.
                    synchronized(client) {
                        requestId = client.nextRequestId++
                    }
                    task = client.sendRequest(OneWayRequest(requestId, 4, bundle, 0))
                } else {
                    task = Tasks.forException(IOException("SERVICE_NOT_AVAILABLE"))
                }
                // Only a success listener is attached, running on TaskExecutor(2) and built from
                // context and enable. A failed task, including the version-gated one, therefore
                // produces no callback here.
                task.addOnSuccessListener(TaskExecutor(2), q_2(context, enable))
            }
        }

        @JvmStatic
        fun ImageModel.withAnimationCallbacks(
            autoPlay: Boolean,
            animationStarted: () -> Unit,
            animationCompleted: () -> Unit,
            animationProgressUpdates: (Float) -> Unit,
        ): ImageModel {
            // Models other than ResourceImageModel are returned unchanged, and the callbacks are
            // discarded.
            if (this !is ResourceImageModel) {
                return this
            }
            var source = resource
            // Only an AnimatedImageSource receives autoPlay and the callbacks, in a copy of its
            // options; any other source is kept as is.
            if ((source as? AnimatedImageSource) != null) {
                source = AnimatedImageSource(
                    source.options.copy(
                        autoPlay = autoPlay,
                        onAnimationStarted = animationStarted,
                        onAnimationCompleted = animationCompleted,
                        onAnimationProgress = animationProgressUpdates,
                    )
                )
            }
            // The model is copied even when the source did not change, so every ResourceImageModel
            // input yields a new model object.
            return copy(resource = source)
        }

        @JvmStatic
        fun withAnimationStartCallback(model: ImageModel, autoPlay: Boolean, animationStarted: () -> Unit): ImageModel {
            // Completion and progress callbacks are no-ops.
            return model.withAnimationCallbacks(autoPlay, animationStarted, {}, {})
        }

        @JvmStatic
        fun createChannel(capacity: Int, defaults: Int, onBufferOverflow: BufferOverflow): BufferedChannel<Any?> {
            var resolvedCapacity = capacity
            var overflow = onBufferOverflow
            // Bit value 1 in defaults forces capacity 0, Channel.RENDEZVOUS, whatever capacity was
            // passed.
            if ((defaults and 1) != 0) {
                resolvedCapacity = 0
            }
            // Bit value 2 forces BufferOverflow.SUSPEND, so with defaults = 3 the result is always
            // BufferedChannel(0, null).
            if ((defaults and 2) != 0) {
                overflow = BufferOverflow.SUSPEND
            }
            return when (resolvedCapacity) {
                // BUFFERED with SUSPEND becomes a BufferedChannel of
                // Channel.CHANNEL_DEFAULT_CAPACITY; with a drop policy it becomes a one-slot
                // ConflatedBufferedChannel using that policy.
                Channel.BUFFERED -> if (overflow == BufferOverflow.SUSPEND) {
                    BufferedChannel(Channel.CHANNEL_DEFAULT_CAPACITY, null)
                } else {
                    ConflatedBufferedChannel(1, overflow, null)
                }
                Channel.CONFLATED -> {
                    // CONFLATED only accepts SUSPEND, and passing DROP_LATEST, for example, throws
                    // IllegalArgumentException. The result is always a one-slot channel that drops
                    // the oldest value.
                    require(overflow == BufferOverflow.SUSPEND) {
                        "CONFLATED capacity cannot be used with non-default onBufferOverflow"
                    }
                    ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST, null)
                }
                // A rendezvous channel stays at capacity 0 only with SUSPEND; a drop policy needs
                // one slot to drop from, so it becomes a one-slot conflated channel.
                Channel.RENDEZVOUS -> if (overflow == BufferOverflow.SUSPEND) {
                    BufferedChannel(0, null)
                } else {
                    ConflatedBufferedChannel(1, overflow, null)
                }
                // UNLIMITED ignores the overflow policy, since the buffer never fills.
                Channel.UNLIMITED -> BufferedChannel(Int.MAX_VALUE, null)
                else -> if (overflow == BufferOverflow.SUSPEND) {
                    // Other capacities keep their size: 5 with SUSPEND gives BufferedChannel(5),
                    // and 5 with DROP_OLDEST gives ConflatedBufferedChannel(5, DROP_OLDEST).
                    BufferedChannel(resolvedCapacity, null)
                } else {
                    ConflatedBufferedChannel(resolvedCapacity, overflow, null)
                }
            }
        }

        @Composable
        @JvmStatic
        fun CollapsingToolbarScope.CollapsingHeader(
            render: Render,
            spec: HeaderSpec,
            collapsingToolbarState: CollapsingToolbarState,
        ) {
            val layout = spec.layout
            val actionStyle = layout.actionStyle
            // The toolbar's progress drives both the caption fade through collapseAlpha and the
            // two collapsing action rows below.
            val progress = collapsingToolbarState.toolbarState.progress
            val alpha = collapseAlpha(progress)
            val backgroundColor = resolveColor(spec.backgroundColor)
            val minHeight = layout.minHeight
            // heightIn(min) precedes height, so the requested maxHeight is raised to at least
            // minHeight. graphicsLayer comes after background, so the collapse alpha fades the
            // caption while the background color is drawn outside that layer.
            Box(
                modifier = Modifier.fillMaxWidth()
                    .heightIn(min = minHeight)
                    .height(layout.maxHeight)
                    .then(PinModifier())
                    .background(backgroundColor, RectangleShape)
                    .graphicsLayer(alpha = alpha)
            ) {
                HeaderCaption(render, spec)
            }
            // The title is sized to minHeight and is not affected by the collapse alpha.
            HeaderTitle(render, spec.title, Modifier.fillMaxWidth().height(minHeight))
            // Both action rows receive the raw progress; only the primary row also gets the
            // layout's action style.
            CollapsingPrimaryActions(render, progress, spec.primaryActions, actionStyle, null)
            CollapsingSecondaryActions(render, progress, spec.secondaryActions, null)
        }

        @Composable
        @JvmStatic
        fun OverviewScreen(render: Render, viewState: OverviewViewState, modifier: Modifier) {
            ScreenScaffold(render) {
                OverviewContent(render, viewState, modifier)
            }
        }

        @Composable
        @JvmStatic
        fun OverviewContent(render: Render, viewState: OverviewViewState, modifier: Modifier) {
            // The primary button has a fixed 300.dp width, while 24.dp separates each column from
            // its system inset and the illustration from the buttons.
            val buttonWidth = 300.dp
            val edgeSpacing = 24.dp
            val buttonSpacing = render.spacing.gap()
            Box(modifier = modifier.fillMaxSize()) {
                // The top column sits 24.dp below the top inset padding reported by
                // render.insets().
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .align(Alignment.TopCenter)
                        .padding(top = render.insets().padding.top + edgeSpacing),
                    verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    b_2.o(viewState.title)
                }
                // The bottom column is anchored 24.dp above the bottom inset and stacks the
                // illustration and both buttons, with render.spacing.gap() between the buttons.
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .padding(bottom = render.insets().padding.bottom + edgeSpacing),
                    verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Illustration(render, viewState.illustration)
                    Spacer(Modifier.height(edgeSpacing))
                    SectionButton(render, viewState.primaryButton, Modifier.width(buttonWidth))
                    Spacer(Modifier.height(buttonSpacing))
                    // The secondary button spans the full width, unlike the fixed-width primary
                    // one.
                    SectionButton(render, viewState.secondaryButton, Modifier.fillMaxWidth())
                }
            }
        }

        @JvmStatic
        fun srgbToLinear(component: Float): Float {
            // Linear below 0.04045, a 2.4 power above it; for example, 0.5 gives ((0.5 + 0.055) /
            // 1.055)^2.4 ≈ 0.214. blendArgb passes channels as 0..1 fractions.
            return if (component <= 0.04045f) {
                component / 12.92f
            } else {
                Math.pow(((component + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
            }
        }

        @JvmStatic
        fun linearToSrgb(component: Float): Float {
            // Inverse of srgbToLinear: linear below 0.0031308, otherwise 1.055 * c^(1/2.4) -
            // 0.055, so 0.214 maps back to about 0.5.
            return if (component <= 0.0031308f) {
                component * 12.92f
            } else {
                (Math.pow(component.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
            }
        }

        @Composable
        @JvmStatic
        fun BannerCard(render: Render, viewState: BannerViewState, modifier: Modifier) {
            // Clipping comes before background, so the tinted fill and the click feedback added
            // afterwards follow the rounded corners; RoundedCornerShape with an Int argument takes
            // a percent corner size.
            val background = modifier.clip(RoundedCornerShape(8))
                .background(Color(15548445).copy(alpha = 0.4f), RectangleShape)
            // padding follows clickableWithFeedback, so the 16.dp padding is part of the click
            // target.
            Column(
                modifier = background.clickableWithFeedback(render) { viewState.onClick() }.padding(16.dp)
            ) {
                b_2.o(viewState.title)
                // A Spacer sized only by 4.dp vertical padding on each side leaves 8.dp between
                // the two texts.
                Spacer(Modifier.padding(vertical = 4.dp))
                b_2.o(viewState.message)
            }
        }

        @Composable
        @JvmStatic
        fun HeaderPager(
            render: Render,
            state: HeaderPagesState,
            modifier: Modifier = Modifier,
            pagerState: PagerState = rememberPagerState(initialPage = state.initialPage()) { state.pageCount() },
        ) {
            // Box draws later children on top, so the indicator overlays the pager at the top
            // center. The default pagerState comes from the state's initial page and page count,
            // and callers may pass their own to control paging.
            Box(modifier = modifier, contentAlignment = Alignment.Center) {
                HeaderPagerContent(render, pagerState, state)
                PageIndicator(pagerState, state, render, Modifier.align(Alignment.TopCenter))
            }
        }

        @Composable
        @JvmStatic
        fun HeaderPagerContent(render: Render, pagerState: PagerState, state: HeaderPagesState, modifier: Modifier = Modifier) {
            // Each page index is rendered by PagerPage with the shared header state.
            HorizontalPager(state = pagerState, modifier = modifier.fillMaxWidth()) { page ->
                PagerPage(state, render, page)
            }
        }

        @Composable
        @JvmStatic
        fun TextSelectionHandle(isStartHandle: Boolean, direction: HandleDirection, manager: SelectionManager) {
            // The observer and position provider are remembered per handle side and manager, so
            // pointerInput, keyed on the observer, restarts its drag loop only when those change.
            val observer = remember(isStartHandle, manager) { HandleDragObserver(manager, isStartHandle) }
            val positionProvider = remember(manager, isStartHandle) { HandlePositionProvider(manager, isStartHandle) }
            // A reversed selection means the handles have crossed, and that flag is forwarded to
            // SelectionHandle.
            val handlesCrossed = manager.value().selection.reversed
            SelectionHandle(
                positionProvider,
                isStartHandle,
                direction,
                handlesCrossed,
                0L,
                Modifier.pointerInput(observer) { awaitHandleDrag(observer) },
            )
        }

        @Composable
        @JvmStatic
        fun HeaderCaption(render: Render, spec: HeaderSpec, modifier: Modifier = Modifier) {
            val layout = spec.layout
            Box(modifier = modifier.fillMaxWidth()) {
                // The caption is pinned to the top center and shifted down by
                // layout.captionOffset, using the layout's caption style.
                b_2.p(
                    spec.caption,
                    layout.captionStyle,
                    Modifier.align(Alignment.TopCenter).offset(y = layout.captionOffset),
                )
            }
        }

        @JvmStatic
        fun TextFieldValue.toExtractedText(): ExtractedText {
            val extractedText = ExtractedText()
            val text = annotatedString.text
            extractedText.text = text
            // The whole text is reported with startOffset 0 and partialStartOffset -1, which
            // ExtractedText treats as a full-text report rather than a partial change.
            extractedText.startOffset = 0
            extractedText.partialEndOffset = text.length
            extractedText.partialStartOffset = -1
            // min and max normalise a reversed selection, so a selection dragged from 5 back to 2
            // is reported as start 2 and end 5.
            extractedText.selectionStart = selection.min
            extractedText.selectionEnd = selection.max
            // Text without any newline is flagged single-line; a value containing a newline gets
            // flags 0.
            extractedText.flags = if ('\n' !in annotatedString.text) ExtractedText.FLAG_SINGLE_LINE else 0
            return extractedText
        }

        @JvmStatic
        fun checkContentUriTriggerWorkerLimits(
            workDatabase: WorkDatabase,
            configuration: Configuration,
            continuation: WorkContinuationImpl,
        ) {
            // Walks the continuation and all its ancestors with an explicit stack, counting each
            // work item whose constraints carry at least one content URI trigger.
            val continuations = mutableListOf(continuation)
            var newCount = 0
            while (continuations.isNotEmpty()) {
                val current = continuations.removeLast()
                newCount += current.work.count { it.workSpec.constraints.contentUriTriggers.isNotEmpty() }
                current.parents?.let { continuations.addAll(it) }
            }
            // With no such workers in this enqueue, the database is not queried at all.
            if (newCount == 0) {
                return
            }
            val alreadyEnqueuedCount = workDatabase.workSpecDao().countNonFinishedContentUriTriggerWorkers()
            val limit = configuration.contentUriTriggerWorkersLimit
            // The limit is inclusive: with a limit of 8 and 7 already enqueued, adding 1 passes
            // while adding 2 throws IllegalArgumentException.
            if (alreadyEnqueuedCount + newCount > limit) {
                throw IllegalArgumentException(
                    "Too many workers with contentUriTriggers are enqueued:\n" +
                        "contentUriTrigger workers limit: $limit;\n" +
                        "already enqueued count: $alreadyEnqueuedCount;\n" +
                        "current enqueue operation count: $newCount.\n" +
                        "To address this issue you can: \n" +
                        "1. enqueue less workers or batch some of workers with content uri triggers together;\n" +
                        "2. increase limit via Configuration.Builder.setContentUriTriggerWorkersLimit;\n" +
                        "Please beware that workers with content uri triggers immediately occupy slots in JobScheduler so no updates to content uris are missed."
                )
            }
        }

        @JvmStatic
        fun checkScrollableContainerConstraints(constraints: Constraints, orientation: Orientation) {
            // Int.MAX_VALUE is the value Compose uses for an unbounded constraint; vertical
            // containers check the height and every other orientation checks the width.
            if (orientation == Orientation.Vertical) {
                if (constraints.maxHeight == Int.MAX_VALUE) {
                    throw IllegalStateException("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
                }
            } else if (constraints.maxWidth == Int.MAX_VALUE) {
                throw IllegalStateException("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
            }
        }

        @JvmStatic
        fun classLiteralValue(type: Class<*>): ClassLiteralValue {
            var currentClass = type
            var dimensions = 0
            // Array layers are peeled off and counted; for example, String[][] ends at String with
            // 2 dimensions.
            while (currentClass.isArray) {
                dimensions++
                currentClass = currentClass.componentType
            }
            if (currentClass.isPrimitive) {
                // void.class maps to Unit with no dimensions.
                if (currentClass == Void.TYPE) {
                    return ClassLiteralValue(ClassId.topLevel(BuiltInNames.unit.toSafe()), dimensions)
                }
                val primitiveType = JvmPrimitiveType.get(currentClass.name).primitiveType
                // For primitives the innermost array level is named by the primitive's array type,
                // which absorbs one dimension: int[][] becomes the int array type with 1
                // dimension, and int[] gets 0.
                if (dimensions > 0) {
                    return ClassLiteralValue(ClassId.topLevel(primitiveType.arrayTypeFqName), dimensions - 1)
                }
                return ClassLiteralValue(ClassId.topLevel(primitiveType.typeFqName), dimensions)
            }
            val classId = ReflectClassIds.classId(currentClass)
            // Non-primitive classes are looked up in JavaToKotlinMap by fully qualified name; the
            // mapped ClassId replaces the Java one only when an entry exists.
            val mappedClassId = JavaToKotlinMap.javaToKotlin[classId.asSingleFqName().toUnsafe()]
            return ClassLiteralValue(mappedClassId ?: classId, dimensions)
        }

        @JvmStatic
        fun composeAnnotations(first: Annotations, second: Annotations): Annotations {
            // Avoids wrapping when one side is empty. Two empty inputs return first, and a
            // CompositeAnnotations, first before second, is built only when both have annotations.
            return if (first.isEmpty()) {
                second
            } else if (!second.isEmpty()) {
                CompositeAnnotations(arrayOf(first, second))
            } else {
                first
            }
        }

        @JvmStatic
        fun createCornerTreatment(cornerFamily: Int): CornerTreatment {
            // Family 1 selects a cut corner; 0 and every unknown value fall back to a rounded one.
            return when (cornerFamily) {
                0 -> RoundedCornerTreatment()
                1 -> CutCornerTreatment()
                else -> RoundedCornerTreatment()
            }
        }

        @JvmStatic
        fun KClassifier.createType(arguments: List<KTypeProjection>, nullable: Boolean, annotations: List<Annotation>): TypeImpl {
            // Only ClassImpl classifiers carry a descriptor; any other classifier throws
            // ReflectionInternalError.
            val descriptor = (this as? ClassImpl)?.descriptor
                ?: throw ReflectionInternalError("Cannot create type for an unsupported classifier: $this (${this.javaClass})")
            val typeConstructor = descriptor.typeConstructor
            val parameters = typeConstructor.parameters
            // The argument count must match exactly; for example, a class with two type parameters
            // given one argument throws IllegalArgumentException.
            if (parameters.size != arguments.size) {
                throw IllegalArgumentException("Class declares ${parameters.size} type parameters, but ${arguments.size} were provided.")
            }
            val typeAttributes = if (annotations.isEmpty()) TypeAttributes.Empty else TypeAttributes.Empty
            // A projection with null variance is a star projection, built from the matching type
            // parameter. Every other variance needs a non-null type, and that KType must be a
            // TypeImpl or the cast fails.
            val typeArguments = arguments.mapIndexed { index, projection ->
                val type = (projection.type as TypeImpl?)?.type
                when (projection.variance) {
                    KVariance.INVARIANT -> TypeProjectionImpl(type!!, Variance.INVARIANT)
                    KVariance.IN -> TypeProjectionImpl(type!!, Variance.IN_VARIANCE)
                    KVariance.OUT -> TypeProjectionImpl(type!!, Variance.OUT_VARIANCE)
                    null -> TypeProjectionImpl(typeConstructor.parameters[index])
                }
            }
            // nullable sets the nullability of the resulting simple type; the second TypeImpl
            // argument is passed as null.
            return TypeImpl(TypeFactory.simpleType(typeAttributes, typeConstructor, typeArguments, nullable), null)
        }

        @JvmStatic
        fun buildRequest(
            builder: RequestBuilder,
            target: LoadTarget,
            immediate: Boolean,
            callback: LoadCallback,
            cached: Boolean,
            defaults: Int,
        ): LoadRequest {
            // Bit value 8 in defaults forces cached to true; otherwise the caller's value is used,
            // and the last argument is always null.
            return builder.build(target, immediate, callback, if ((defaults and 8) != 0) true else cached, null)
        }

        @JvmStatic
        fun requestFromSource(builder: RequestBuilder, source: LoadSource): LoadRequest {
            // The source is wrapped in a SourceAdapter with LoadDefaults.policy and the flag
            // false.
            return LoadRequest(SourceAdapter(source), LoadDefaults.policy, false)
        }

        @Composable
        @JvmStatic
        fun colorSchemeOf(colors: ThemeColors): ColorScheme {
            // Drops the light/dark flag that colorSchemeFor computes alongside the scheme.
            return colorSchemeFor(colors).first
        }

        /** Builds a color scheme from [colors]; the second value tells whether a light base scheme was chosen. */
        @Composable
        @JvmStatic
        fun colorSchemeFor(colors: ThemeColors): Pair<ColorScheme, Boolean> {
            // Optional colors are converted to ArgbColor only when set; each one left null keeps
            // the base scheme's value further down.
            val onBackground = colors.onBackground?.let { ArgbColor(it.value) }
            val onSurface = colors.onSurface?.let { ArgbColor(it.value) }
            val onPrimary = colors.onPrimary?.let { ArgbColor(it.value) }
            val onSecondary = colors.onSecondary?.let { ArgbColor(it.value) }
            val tertiary = colors.tertiary?.let { ArgbColor(it.value) }
            val onTertiary = colors.onTertiary?.let { ArgbColor(it.value) }
            val scrim = colors.scrim?.let { ArgbColor(it.value) }
            val background = colors.background
            val red = background.red
            val scale = 255f
            val green = background.green * scale
            // Perceived brightness of the background decides between the light and dark base scheme.
            val base = if (background.blue * scale * 0.0722 + (green * 0.7152 + red * scale * 0.2126) > 128.0) {
                Pair(lightColorScheme(), true)
            } else {
                Pair(darkColorScheme(), false)
            }
            val scheme = base.first
            val isLight = base.second
            // Primary, secondary, background, surface, surfaceVariant, onSurfaceVariant and
            // outline always come from colors; every slot not listed in the copy keeps the base
            // scheme's value.
            val result = scheme.copy(
                primary = toComposeColor(colors.primary),
                onPrimary = onPrimary?.let { toComposeColor(it) } ?: scheme.onPrimary,
                secondary = toComposeColor(colors.secondary),
                onSecondary = onSecondary?.let { toComposeColor(it) } ?: scheme.onSecondary,
                tertiary = tertiary?.let { toComposeColor(it) } ?: scheme.tertiary,
                onTertiary = onTertiary?.let { toComposeColor(it) } ?: scheme.onTertiary,
                background = toComposeColor(background),
                onBackground = onBackground?.let { toComposeColor(it) } ?: scheme.onBackground,
                surface = toComposeColor(colors.surface),
                onSurface = onSurface?.let { toComposeColor(it) } ?: scheme.onSurface,
                surfaceVariant = toComposeColor(colors.surfaceVariant),
                onSurfaceVariant = toComposeColor(colors.onSurfaceVariant),
                outline = toComposeColor(colors.outline),
                scrim = scrim?.let { toComposeColor(it) } ?: scheme.scrim,
            )
            return Pair(result, isLight)
        }

        /** Blends two ARGB colors in linear sRGB space. */
        @JvmStatic
        fun blendArgb(fraction: Float, startColor: Int, endColor: Int): Int {
            // Equal colors, or a fraction at or beyond either end, return an endpoint unchanged,
            // which clamps the fraction to 0..1.
            if (startColor == endColor) {
                return startColor
            }
            if (fraction <= 0f) {
                return startColor
            }
            if (fraction >= 1f) {
                return endColor
            }
            // Alpha is interpolated as is, while red, green and blue are first converted to linear
            // light, so midpoints come out brighter than a plain average of sRGB bytes.
            val startA = (startColor shr 24 and 0xff) / 255f
            val startR = srgbToLinear((startColor shr 16 and 0xff) / 255f)
            val startG = srgbToLinear((startColor shr 8 and 0xff) / 255f)
            val startB = srgbToLinear((startColor and 0xff) / 255f)
            val endR = srgbToLinear((endColor shr 16 and 0xff) / 255f)
            val endG = srgbToLinear((endColor shr 8 and 0xff) / 255f)
            val endB = srgbToLinear((endColor and 0xff) / 255f)
            // Each channel moves by fraction from start to end, in linear light for color and
            // directly for alpha.
            val a = ((endColor shr 24 and 0xff) / 255f - startA) * fraction + startA
            val r = (endR - startR) * fraction + startR
            val g = (endG - startG) * fraction + startG
            val b = (endB - startB) * fraction + startB
            val red = linearToSrgb(r) * 255f
            val green = linearToSrgb(g) * 255f
            val blue = linearToSrgb(b) * 255f
            // Channels are rounded and shifted back into ARGB order. Blending opaque black and
            // white at 0.5 gives linear 0.5, about 187.5 after encoding, so the result is
            // 0xFFBCBCBC rather than the naive 0xFF808080.
            val alphaBits = Math.round(a * 255f) shl 24
            val rgBits = (Math.round(red) shl 16) or alphaBits or (Math.round(green) shl 8)
            return Math.round(blue) or rgBits
        }

        /** Binary search for the paragraph containing character [index]; returns -(insertion point + 1) if none. */
        @JvmStatic
        fun findParagraphByIndex(index: Int, paragraphs: List<ParagraphInfo>): Int {
            // The comparator returns 1 for paragraphs after index and -1 for those ending at or
            // before it. With [0,5) and [5,12), index 5 finds 1, while 12 falls past the end and
            // returns -3.
            return paragraphs.binarySearch { paragraph ->
                when {
                    paragraph.startIndex > index -> 1
                    paragraph.endIndex <= index -> -1
                    else -> 0
                }
            }
        }

        @JvmStatic
        fun findParagraphByLineIndex(paragraphs: ArrayList<ParagraphInfo>, lineIndex: Int): Int {
            return paragraphs.binarySearch { paragraph ->
                when {
                    paragraph.startLineIndex > lineIndex -> 1
                    paragraph.endLineIndex <= lineIndex -> -1
                    else -> 0
                }
            }
        }

        @JvmStatic
        fun findParagraphByY(paragraphs: ArrayList<ParagraphInfo>, y: Float): Int {
            // y at or above the top clamps to the first paragraph, and y at or below the last
            // paragraph's bottom clamps to the last, so the search only runs for y strictly inside
            // the text.
            if (y <= 0f) {
                return 0
            }
            if (y >= paragraphs.last().bottom) {
                return paragraphs.lastIndex
            }
            return paragraphs.binarySearch { paragraph ->
                when {
                    // A y inside a paragraph's [top, bottom) range matches that paragraph; a y in
                    // a gap between paragraphs yields a negative insertion result.
                    paragraph.top > y -> 1
                    paragraph.bottom <= y -> -1
                    else -> 0
                }
            }
        }
    }
}
