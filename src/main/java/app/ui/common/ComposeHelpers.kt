/*
 * Collects standalone helpers that convert values, build platform objects and render Compose UI.
 * The non-UI helpers turn key-value pairs into a Bundle, map enum ordinals and request-type
 * strings onto other enums or codes, parse delimited records, build network requests and enqueue
 * one work request on a serial executor. On the UI side, renderButton resolves shape and color
 * from a view state and hands off to renderAppearanceButton, which picks a surface by appearance
 * ordinal. The navigation bar nests a row, its items and one surface per item.
 * renderAnimatedSelection keeps a visible-state list and a content map across recompositions, and
 * both are rebuilt whenever a different Transition object is passed in.
 */
package app.ui.common

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.text.TextUtils
import android.util.Pair
import android.util.Size
import android.util.SizeF
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.collection.mutableScatterMapOf
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.createDeferredAnimation
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.MutableLiveData
import app.access.AccessLevel
import app.access.AccessMode
import app.ads.SignalLogTask
import app.data.AppInfo
import app.data.DataHeaderInfo
import app.data.DataOrigin
import app.data.DimensionSpec
import app.data.FixedDimension
import app.data.GroupIdKey
import app.data.IndicatorDefaults
import app.data.IndicatorMetrics
import app.data.KeyedValues
import app.data.SeparatedData
import app.data.TargetSize
import app.data.TaskRunner
import app.data.TypedEntry
import app.data.ValueKey
import app.data.collectActions
import app.feed.render.ViewSpec
import app.nav.NavigationEvents
import app.flow5.Navigator
import app.render.ColorSpec
import app.render.IconSpec
import app.render.LabelText
import app.render.Render
import app.render.RenderedIcon
import app.render.ShapeSpec
import app.render.TextSpec
import app.render.renderClickable
import app.render.resolveColor
import app.render.shapes
import app.text.TextLayoutIntrinsics
import app.text.TextParagraph
import app.types.ProjectionVariance
import app.types.TypeVariance
import app.ui.animation.DefaultSelectionTransition
import app.ui.animation.SelectionItemContent
import app.ui.animation.SelectionMeasurePolicy
import app.ui.animation.SelectionSizeModifier
import app.ui.animation.SelectionTransitionScope
import app.ui.animation.AnimationTransform
import app.ui.animation.rememberAnimatedView
import app.ui.button.BorderTransform
import app.ui.button.ButtonAppearance
import app.ui.button.ButtonLabel
import app.ui.button.ButtonViewState
import app.ui.button.toClickHandler
import app.ui.modifier.ClickStyle
import app.ui.modifier.ScaledIconModifier
import app.ui.modifier.ShapedIconModifier
import app.ui.modifier.conditional
import app.ui.modifier.ifNotNull
import navbar.NavigationBarItem
import navbar.NavigationBarViewState
import app.ui.navigation.NavigationItemSurface
import app.ui.navigation.NavigationTarget
import app.ui.windowing.SystemBarColors
import app.ui.theme.SystemBarEffect
import app.work.EnqueueBatch
import app.work.EnqueueTask
import app.work.NetworkRequestHolder
import app.work.WorkEngine
import app.work.WorkTaskExecutor
import app.work.launchTracedOperation
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.gms.internal.ads.zzbcn
import com.google.android.gms.internal.ads.zzcaj
import com.google.android.gms.internal.ads.zzdsr
import com.google.android.gms.internal.ads.zzffo
import com.google.android.gms.internal.ads.zzfkq
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.trySendBlocking
import java.io.Serializable
import kotlin.math.max
import kotlin.random.Random
import org.koin.core.context.GlobalContext
import wd.r1_2

/**
 * Abstract base whose enqueue casts the instance itself to WorkEngine, so any concrete subclass
 * must also be a WorkEngine. Its companion holds the plain padded box that renderAppearanceButton
 * uses for ordinal 0.
 */
abstract class ComposeHelpers : ViewSpec
{
    // Wraps the single request in a list and builds an EnqueueBatch from it. If the batch is not
    // yet enqueued, an EnqueueTask is launched as a traced operation on the engine's serial
    // executor. Otherwise the call only logs a warning.
    fun enqueue(request: WorkRequest)
    {
        val requests = listOf(request)
        // Throws ClassCastException when the concrete subclass is not a WorkEngine.
        val workEngine = this as WorkEngine
        require(requests.isNotEmpty()) { "enqueue needs at least one WorkRequest." }
        val batch = EnqueueBatch(workEngine, requests)
        // When isEnqueued is already true, nothing is launched, so calling twice with the same
        // batch does not queue the work twice.
        if (!batch.isEnqueued)
        {
            // The task runs on the serial executor, so enqueue operations run in submission order.
            // The taskExecutor must be a WorkTaskExecutor, or the cast throws.
            launchTracedOperation(
                workEngine.configuration.tracer,
                "EnqueueRunnable_KEEP",
                (workEngine.taskExecutor as WorkTaskExecutor).serialExecutor,
                EnqueueTask(batch, 14),
            )
        }
        else
        {
            // The ids are joined with ", ". For example, two ids a and b give "Already enqueued
            // work ids (a, b)".
            WorkLogger.get().warning(
                EnqueueBatch.TAG,
                "Already enqueued work ids (" + TextUtils.join(", ", batch.ids) + ")",
            )
        }
    }

    companion object
    {
        // Applies fillMaxSize, then clip, then the clickable, then padding. Clipping before the
        // clickable keeps its touch feedback inside the shape. Padding is applied last, so the
        // padded area still receives clicks.
        @Composable
        fun renderPaddedContent(render: Render, onClick: () -> Unit, modifier: Modifier, shape: Shape, contentPadding: PaddingValues, content: @Composable () -> Unit)
        {
            Box(
                modifier = modifier.fillMaxSize().clip(shape).renderClickable(render, onClick).padding(contentPadding),
                contentAlignment = Alignment.Center,
            )
            {
                content()
            }
        }
    }
}

/** Runs every collected action, rethrowing the first failure with the later ones suppressed. */
suspend fun invokeAll(items: List<*>, runner: TaskRunner)
{
    // collectActions runs inside the runner's scope and fills this list. Actions then run one at a
    // time in list order.
    val actions = ArrayList<suspend () -> Unit>()
    runner.run { collectActions(items, actions) }
    var failure: Throwable? = null
    // Every action runs even after an earlier one throws. For example, if A throws X, B succeeds
    // and C throws Y, then X is rethrown with Y attached as suppressed.
    for (action in actions)
    {
        try
        {
            action()
        }
        catch (e: Throwable)
        {
            val first = failure
            if (first == null) failure = e else first.addSuppressed(e)
        }
    }
    // With no failures, or an empty action list, the function returns normally.
    failure?.let { throw it }
}

/**
 * Presizes the Bundle to the pair count and dispatches on each value's runtime type, so the order
 * of the branches matters. A repeated key overwrites the earlier entry.
 */
fun toBundle(vararg pairs: kotlin.Pair<String, Any?>): Bundle = Bundle(pairs.size).apply {
    for ((key, value) in pairs)
    {
        when (value) {
            // A null value is stored as a null String, so the key is still present in the Bundle.
            null -> putString(key, null)

            // Scalars
            is Boolean -> putBoolean(key, value)
            is Byte    -> putByte   (key, value)
            is Char    -> putChar   (key, value)
            is Double  -> putDouble (key, value)
            is Float   -> putFloat  (key, value)
            is Int     -> putInt    (key, value)
            is Long    -> putLong   (key, value)
            is Short   -> putShort  (key, value)

            // References
            is Bundle          -> putBundle         (key, value)
            is CharSequence    -> putCharSequence   (key, value)
            is Parcelable      -> putParcelable     (key, value)

            // Scalar arrays
            is BooleanArray -> putBooleanArray(key, value)
            is ByteArray  -> putByteArray   (key, value)
            is CharArray  -> putCharArray   (key, value)
            is DoubleArray -> putDoubleArray (key, value)
            is FloatArray -> putFloatArray  (key, value)
            is IntArray   -> putIntArray    (key, value)
            is LongArray  -> putLongArray   (key, value)
            is ShortArray -> putShortArray  (key, value)

            // Reference arrays
            is Array<*> -> {
                // componentType is non-null for every array class. The checks below use the
                // array's declared element type, not the types of its elements.
                val componentType = value::class.java.componentType!!
                @Suppress("UNCHECKED_CAST")
                when {
                    // Parcelable is checked first. String comes before CharSequence so that a
                    // String[] goes to putStringArray.
                    Parcelable::class.java.isAssignableFrom(componentType) -> {
                        putParcelableArray(key, value as Array<Parcelable>)
                    }
                    String::class.java.isAssignableFrom(componentType) -> {
                        putStringArray(key, value as Array<String>)
                    }
                    // Example: arrayOf("a", "b") has component type String and is stored as a
                    // string array. arrayOf<Any>("a") has component type Object, matches none of
                    // these checks and throws.
                    CharSequence::class.java.isAssignableFrom(componentType) -> {
                        putCharSequenceArray(key, value as Array<CharSequence>)
                    }
                    // Covers element types such as Integer. For example, arrayOf(1, 2) is stored
                    // whole through putSerializable.
                    Serializable::class.java.isAssignableFrom(componentType) -> {
                        putSerializable(key, value)
                    }
                    else -> {
                        val valueType = componentType.canonicalName
                        throw IllegalArgumentException(
                            "Illegal value array type $valueType for key \"$key\"",
                        )
                    }
                }
            }

            // Checked after Array<*> because arrays are serializable too.
            is Serializable -> putSerializable(key, value)

            is IBinder -> putBinder(key, value)
            is Size  -> putSize(key, value)
            is SizeF -> putSizeF(key, value)

            else -> {
                // The message uses canonicalName, which is null for anonymous and local classes,
                // so the message then reads "null".
                val valueType = value::class.java.canonicalName
                throw IllegalArgumentException(
                    "Illegal value type $valueType for key \"$key\"",
                )
            }
        }
    }
}

/**
 * Accepts 2 through 36 inclusive. A radix of 1 or 37 throws IllegalArgumentException, for example
 * "radix 37 was not in valid range 2..36".
 */
fun checkRadix(radix: Int) {
    require(radix in 2..36) {
        "radix $radix was not in valid range ${2..36}"
    }
}

/**
 * An IntArray is widened element by element into a new LongArray. A LongArray is returned as the
 * same instance. Any other Serializable yields null.
 */
fun Serializable.toLongArray(): LongArray? {
    if (this is IntArray) {
        return LongArray(this.size) { this[it].toLong() }
    } else if (this is LongArray) {
        return this
    }
    return null
}

/**
 * Maps by ordinal position, not by name, so reordering the ProjectionVariance constants changes
 * the result. An ordinal above 2 throws NoWhenBranchMatchedException.
 */
fun ProjectionVariance.toTypeVariance(): TypeVariance =
    when (ordinal) {
        0 -> TypeVariance.INV
        1 -> TypeVariance.IN
        2 -> TypeVariance.OUT
        else -> throw NoWhenBranchMatchedException()
    }

/** Creates a network request from the given capabilities and transport types. */
fun buildNetworkRequest(
    capabilities: IntArray,
    transportTypes: IntArray
): NetworkRequestHolder
{
    // A capability rejected by addCapability with IllegalArgumentException is logged and skipped,
    // and building continues with the rest.
    val networkRequestBuilder = NetworkRequest.Builder()
    for (capability in capabilities)
    {
        try
        {
            networkRequestBuilder.addCapability(capability)
        }
        catch (e: IllegalArgumentException)
        {
            WorkLogger.get().warning(NetworkRequestHolder.TAG, "Ignoring adding capability '$capability'", e)
        }
    }
    // Transport types are added without a catch, so any exception from addTransportType propagates
    // to the caller.
    for (transport in transportTypes)
    {
        networkRequestBuilder.addTransportType(transport)
    }
    return NetworkRequestHolder(networkRequestBuilder.build())
}

/**
 * Returns true for identical chars. With ignoreCase off, any difference returns false. Otherwise
 * the chars are compared as uppercase, then as the lowercase of those uppercase forms, which also
 * matches chars whose uppercase forms differ but whose lowercase forms agree. For example, 'a' and
 * 'A' both uppercase to 'A' and compare equal.
 */
fun charsEqualIgnoreCase(c1: Char, c2: Char, ignoreCase: Boolean) =
    if (c1 == c2)
        true
    else if (!ignoreCase)
        false
    else
    {
        val up1 = c1.uppercaseChar()
        val up2 = c2.uppercaseChar()
        up1 == up2 || up1.lowercaseChar() == up2.lowercaseChar()
    }

/**
 * Parses data in the format "key<>value" or "key<>kind<>value".
 */
fun parseSeparatedData(data: String, origin: DataOrigin): SeparatedData? {
    // Empty or whitespace-only input yields null instead of an error.
    val parsed = if (data.isEmpty() || data.isBlank()) {
        null
    } else {
        // Splits on "<>". For example, "g<>42" gives key g, a null AppInfo and uid 42, while
        // "g<>x<>42" gives key g, AppInfo.parse("x") and uid 42. Any other part count fails the
        // require with IllegalArgumentException. A non-numeric last part throws
        // NumberFormatException.
        val splitData = data.split("<>")
        require(splitData.size == 2 || splitData.size == 3)
        val groupIdKey = GroupIdKey(splitData[0])
        when (splitData.size) {
            2 -> Triple(groupIdKey, null, splitData[1].toInt())
            3 -> Triple(groupIdKey, AppInfo.parse(splitData[1]), splitData[2].toInt())
            else -> throw IllegalArgumentException("Invalid data: $data")
        }
    }
    if (parsed == null) return null
    val (groupIdKey, appInfo, uid) = parsed
    return SeparatedData(groupIdKey, appInfo, uid, origin)
}

/**
 * Resolves an instance from the global Koin context by Kotlin class. This throws if Koin has not
 * been started or has no definition for the class.
 */
fun <T : Any> getFromKoin(clazz: Class<T>): T = GlobalContext.get().get(clazz.kotlin)

/**
 * Maps by ordinal 0 to 3, so the order of AccessLevel constants decides the result. Any higher
 * ordinal throws NoWhenBranchMatchedException.
 */
fun AccessLevel.toAccessMode(): AccessMode = when (ordinal) {
    0 -> AccessMode.ENABLED
    1 -> AccessMode.READ_ONLY
    2 -> AccessMode.WRITE_ONLY
    3 -> AccessMode.DISABLED
    else -> throw NoWhenBranchMatchedException()
}

/**
 * A ColorDrawable becomes a single-color list. On API 29 and later, a ColorStateListDrawable
 * returns its own list. Every other drawable, and a ColorStateListDrawable below API 29, yields
 * null.
 */
fun Drawable.toColorStateList(): ColorStateList? =
    when (this) {
        is ColorDrawable -> ColorStateList.valueOf(color)
        else ->
            if (Build.VERSION.SDK_INT >= 29 && this is ColorStateListDrawable)
                colorStateList
            else
                null
        }

/**
 * Keeps the TypedEntry items in their original order. It returns null, not an empty list, when
 * nothing matches, including for an empty input list.
 */
fun List<*>.filterTypedItems(): ArrayList<TypedEntry>? {
    val result = ArrayList<TypedEntry>()
    for (item in this) {
        if (item is TypedEntry) {
            result.add(item)
        }
    }
    return if (result.isEmpty()) null else result
}

/**
 * Delegates to the backing map, so a missing key and a key stored with null both return null.
 */
operator fun KeyedValues.get(key: ValueKey): Any? = map[key]

/**
 * Returns a size only when both width and height are FixedDimension. The result is a square on the
 * larger side, for example 100 by 60 becomes 100 by 100. Any non-fixed side yields null.
 */
fun DimensionSpec.toSizeOrNull(): TargetSize? {
    val widthValue = (this.width as? FixedDimension)?.value?.toFloat()
    val heightValue = (this.height as? FixedDimension)?.value?.toFloat()

    if (widthValue != null && heightValue != null) {
        val maxDimension = max(widthValue, heightValue)
        return TargetSize(androidx.compose.ui.geometry.Size(maxDimension, maxDimension))
    }
    return null
}

/**
 * Reads uiMode from the composition's configuration, so callers recompose when it changes. After
 * masking, only UI_MODE_NIGHT_YES counts as dark; NO and UNDEFINED both return false.
 */
@Composable
fun isDarkTheme(): Boolean =
    (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

/**
 * Character.isWhitespace excludes no-break spaces such as U+00A0, while isSpaceChar includes them.
 * Combining the two accepts both kinds.
 */
fun isWhitespaceChar(c: Char): Boolean = Character.isWhitespace(c) || Character.isSpaceChar(c)

/** Splits every item into chunks, each chunk getting its own seeded shuffle of the entries. */
fun splitIntoChunks(total: Int, maxPerChunk: Int, items: List<DataHeaderInfo>): ArrayList<DataHeaderInfo> {
    // With maxPerChunk 1, the chunk count is total divided by the item count using integer
    // division, so it can be 0 and give an empty result. Otherwise the count grows until the
    // per-chunk share fits. For example, total 100 over 2 items with max 20 gives 50, then 25,
    // then 16, so 3 chunks.
    var chunkCount = 1
    if (maxPerChunk == 1)
        chunkCount = total / items.size
    else
        while (total / (items.size * chunkCount) > maxPerChunk)
            chunkCount++

    val randoms = ArrayList<Random>(chunkCount)
    for (index in 0 until chunkCount) {
        // Each chunk index gets a Random seeded with that index, so repeated calls with the same
        // inputs produce the same shuffles. One Random is shared by all items for its chunk index,
        // so its sequence advances from item to item.
        randoms.add(Random(index))
    }

    val results = ArrayList<DataHeaderInfo>()
    for (item in items) {
        for (index in 0 until chunkCount) {
            // Each copy is named after its chunk index, "0", "1" and so on. Results are grouped by
            // item: item 0 chunks 0 to n-1, then item 1, and so on.
            val spec = item.spec.copy(name = index.toString(), entries = item.spec.entries.shuffled(randoms[index]))
            results.add(DataHeaderInfo(spec, item.target))
        }
    }
    return results
}

/**
 * Passing true to resolveAttribute follows references to the final value. The function returns
 * null when the theme does not define the attribute.
 */
fun Context.resolveThemeAttribute(@AttrRes attribute: Int): TypedValue? {
    val typedValue = TypedValue()
    return if (theme.resolveAttribute(attribute, typedValue, true)) {
        typedValue
    } else {
        null
    }
}

/**
 * Fails with IllegalArgumentException naming the caller-supplied name and the attribute's resource
 * name, instead of returning null.
 */
fun requireThemeAttribute(
    context: Context, name: String, attribute: Int
): TypedValue {
    return context.resolveThemeAttribute(attribute) ?: throw IllegalArgumentException(
        String.format(
            "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
            name,
            context.resources.getResourceName(attribute)))
}

/**
 * Produces IndicatorMetrics of 50.dp, 6.dp and 56.dp: the start is 56 minus the 6 gap, and the
 * third value adds the gap back.
 */
fun IndicatorDefaults.getDefaultIndicatorShape(): IndicatorMetrics {
    val gap = 6.dp
    val start = 56.dp - gap
    return IndicatorMetrics(start, gap, start + gap)
}

/**
 * Passing false means the class's static initializers do not run on load. A null loader means the
 * bootstrap loader. Only ClassNotFoundException is turned into null; other linkage errors
 * propagate.
 */
fun loadClassOrNull(loader: ClassLoader?, fqName: String): Class<*>? {
    return try {
        Class.forName(fqName, false, loader)
    } catch (e: ClassNotFoundException) {
        null
    }
}

/**
 * trySendBlocking blocks the calling thread until the channel accepts the value or is closed. The
 * result is discarded, so a failure to deliver is not reported.
 */
fun <T> SendChannel<T>.consumeResult(value: T)
{
    trySendBlocking(value)
}

/** Sets the value directly on the main thread and posts it otherwise, only when it changed. */
fun MutableLiveData<Boolean?>.setValueIfChanged(newValue: Boolean?)
{
    // On the main thread the value is set synchronously, so observers see it at once. On other
    // threads it is posted. In both cases an equal value is skipped.
    if (ArchTaskExecutor.getInstance().isMainThread)
    {
        if (this.value != newValue) this.value = newValue
    }
    else if (this.value != newValue)
    {
        postValue(newValue)
    }
}

/** Runs the signal logging task when the flag is enabled. */
fun executeIfEnabled(signalsLogger: zzdsr, event: String, vararg pairs: Pair<*, *>)
{
    // Returns without doing anything when this flag reads false. The cast requires the stored
    // value to be a Boolean.
    if (!(wd.t_2.d.c.zza(zzbcn.zzgO) as Boolean))
        return
    // The logging task runs asynchronously on this executor, so the call returns before the event
    // is logged.
    zzcaj.zza.execute(SignalLogTask(4, signalsLogger, event, pairs, false))
}

/** The type of ad request. */
val zzffo.adRequestType: Int
get()
{
    // When zzr is set, the result is 2 and the two signals are never examined.
    if (zzr) return 2

    val adRequest = zzd
    val objectSignal = adRequest.R
    val stringSignal = adRequest.W

    // Neither signal gives 1, both give 5, only the object signal gives 3, and only the string
    // signal gives 4.
    return when
    {
        objectSignal == null && stringSignal == null -> 1

        objectSignal != null && stringSignal != null -> 5

        objectSignal != null -> 3

        else -> 4
    }
}

fun Bundle.getScarRequestType(): zzfkq
{
    // Reads the adapter's nested bundle when present and otherwise reads query_info_type from this
    // bundle itself.
    val adapterConfigurationBundle = getBundle("com.google.ads.mediation.admob.AdMobAdapter")

    val requestType = (adapterConfigurationBundle ?: this).getString(
        "query_info_type"
    )

    // A null or empty value maps to UNSPECIFIED, as do unknown strings in the else branch. For
    // example, "requester_type_2" maps to GBID.
    if (TextUtils.isEmpty(requestType))
        return zzfkq.SCAR_REQUEST_TYPE_UNSPECIFIED

    return when (requestType)
    {
        "requester_type_0" -> zzfkq.SCAR_REQUEST_TYPE_ADMOB
        "requester_type_1" -> zzfkq.SCAR_REQUEST_TYPE_INBOUND_MEDIATION
        "requester_type_2" -> zzfkq.SCAR_REQUEST_TYPE_GBID
        "requester_type_3" -> zzfkq.SCAR_REQUEST_TYPE_GOLDENEYE
        "requester_type_4" -> zzfkq.SCAR_REQUEST_TYPE_YAVIN
        "requester_type_5" -> zzfkq.SCAR_REQUEST_TYPE_UNITY
        "requester_type_6" -> zzfkq.SCAR_REQUEST_TYPE_PAW
        "requester_type_7" -> zzfkq.SCAR_REQUEST_TYPE_GUILDER
        "requester_type_8" -> zzfkq.SCAR_REQUEST_TYPE_GAM_S2S
        else -> zzfkq.SCAR_REQUEST_TYPE_UNSPECIFIED
    }
}

/**
 * Returns the digit of a known requester type, for example "requester_type_3" becomes "3". A null
 * or empty input returns "unspecified", and any other string is returned unchanged.
 */
fun requesterTypeToString(requestType: String?): String
{
    if (requestType.isNullOrEmpty()) return "unspecified"

    return when (requestType) {
        "requester_type_0" -> "0"
        "requester_type_1" -> "1"
        "requester_type_2" -> "2"
        "requester_type_3" -> "3"
        "requester_type_4" -> "4"
        "requester_type_5" -> "5"
        "requester_type_6" -> "6"
        "requester_type_7" -> "7"
        "requester_type_8" -> "8"
        else -> requestType
    }
}

/**
 * A null receiver or null extras returns "unspecified". Extras without the query_info_type key
 * return null from getString.
 */
fun r1_2?.getQueryInfoType(): String?
{
    if (this != null)
    {
        val extras = c
        if (extras != null) return extras.getString("query_info_type")
    }
    return "unspecified"
}

@Composable
fun <S> renderAnimatedSelection(
    transition: Transition<S>,
    modifier: Modifier,
    transitionSpec: SelectionTransitionScope<S>.() -> ContentTransform,
    contentAlignment: Alignment,
    contentKey: (S) -> Any?,
    content: @Composable AnimatedContentScope.(targetState: S) -> Unit,
)
{
    LocalLayoutDirection.current
    // All three remembered objects are keyed on the transition, so passing a different Transition
    // starts over with fresh scope, list and map.
    val rootScope = remember(transition) {
        SelectionTransitionScope(transition, contentAlignment)
    }
    // The ordered list of states currently on screen. It starts with just the current state, and
    // the Layout below emits its children in this order.
    val currentlyVisible = remember(transition) {
        mutableStateListOf(transition.currentState)
    }
    val contentMap = remember(transition) { mutableScatterMapOf<S, @Composable () -> Unit>() }

    // If the current state is missing from the list, for example after the transition jumps to a
    // new state, the list is reset to that state alone.
    if (!currentlyVisible.contains(transition.currentState))
    {
        currentlyVisible.clear()
        currentlyVisible.add(transition.currentState)
    }

    // At rest, the list collapses to the single current state. Content alignment is only updated
    // here, so a changed alignment waits until the animation settles.
    if (transition.currentState == transition.targetState)
    {
        if (currentlyVisible.size != 1 || currentlyVisible[0] != transition.currentState)
        {
            currentlyVisible.clear()
            currentlyVisible.add(transition.currentState)
        }
        if (contentMap.size != 1 || contentMap.containsKey(transition.currentState))
        {
            contentMap.clear()
        }
        rootScope.contentAlignment = contentAlignment
    }

    // A new target replaces the visible entry with the same content key, or is added.
    if (transition.currentState != transition.targetState && !currentlyVisible.contains(transition.targetState))
    {
        // Matches by contentKey, so states sharing a key share one slot. For example, A1 and A2
        // with key "A" means A2 replaces A1 in place instead of entering beside it.
        val index = currentlyVisible.indexOfFirst { contentKey(it) == contentKey(transition.targetState) }
        if (index == -1)
        {
            currentlyVisible.add(transition.targetState)
        }
        else
        {
            currentlyVisible[index] = transition.targetState
        }
    }

    // The content map is rebuilt whenever it lacks the target or the current state. Each lambda
    // captures its own state, so each item renders with the state it was created for.
    if (!contentMap.containsKey(transition.targetState) || !contentMap.containsKey(transition.currentState))
    {
        contentMap.clear()
        for (index in 0 until currentlyVisible.size)
        {
            val stateForContent = currentlyVisible[index]
            contentMap[stateForContent] = {
                SelectionItemContent(transition, stateForContent, transitionSpec, rootScope, currentlyVisible, content)
            }
        }
    }

    val segment = transition.segment
    // Keyed on the segment (initial and target pair), so transitionSpec is evaluated once per
    // segment rather than on every recomposition.
    val contentTransform = remember(rootScope, segment) {
        rootScope.transitionSpec()
    }
    val sizeAnimationRunning = remember(rootScope) {
        mutableStateOf(false)
    }
    // rememberUpdatedState lets the remembered size modifier read the latest sizeTransform without
    // being recreated.
    val sizeTransform = rememberUpdatedState(contentTransform.sizeTransform)
    // The flag is cleared at rest and set only while animating with a size transform. If the
    // transform is null mid-animation, the flag keeps its previous value.
    if (rootScope.transition.currentState == rootScope.transition.targetState)
    {
        sizeAnimationRunning.value = false
    }
    else if (sizeTransform.value != null)
    {
        sizeAnimationRunning.value = true
    }

    var sizeModifier: Modifier = Modifier
    if (sizeAnimationRunning.value)
    {
        // A deferred IntSize animation driven by the transition. The modifier built on it is
        // remembered per animation instance.
        val sizeAnimation = rootScope.transition.createDeferredAnimation(IntSize.VectorConverter)
        sizeModifier = remember(sizeAnimation) {
            val currentSizeTransform = sizeTransform.value
            // Clips to bounds when there is no size transform or the transform asks for clipping.
            val base = if (currentSizeTransform == null || currentSizeTransform.clip) Modifier.clipToBounds() else Modifier
            base.then(SelectionSizeModifier(rootScope, sizeAnimation, sizeTransform))
        }
    }

    val measurePolicy = remember { SelectionMeasurePolicy(rootScope) }
    Layout(
        content = {
            for (index in 0 until currentlyVisible.size)
            {
                val stateForContent = currentlyVisible[index]
                // Keys each child by contentKey, so its composition state follows the key when
                // entries are reordered or replaced.
                key(contentKey(stateForContent)) {
                    contentMap[stateForContent]?.invoke()
                }
            }
        },
        modifier = modifier.then(sizeModifier),
        measurePolicy = measurePolicy,
    )
}

@Composable
fun <S> renderAnimatedContentByKey(
    targetState: S,
    modifier: Modifier,
    transitionSpec: SelectionTransitionScope<S>.() -> ContentTransform = DefaultSelectionTransition,
    contentAlignment: Alignment = Alignment.TopStart,
    label: String = "AnimatedContent",
    contentKey: (S) -> Any?,
    content: @Composable AnimatedContentScope.(targetState: S) -> Unit,
)
{
    // updateTransition starts animating whenever targetState changes. The label appears in
    // animation tooling.
    val transition = updateTransition(targetState, label = label)
    renderAnimatedSelection(transition, modifier, transitionSpec, contentAlignment, contentKey, content)
}

@Composable
fun renderButton(
    render: Render,
    viewState: ButtonViewState,
    modifier: Modifier,
    scale: Float? = 1f,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
)
{
    // A null action gives a null onClick, which selects the plain style below and a no-op click
    // inside the surface.
    val onClick = viewState.action?.toClickHandler()
    val animatedViewSpec = viewState.animatedViewSpec
    // The animated view is used only when both the spec and scale are non-null, so a null scale
    // turns it off.
    val animatedView = if (animatedViewSpec != null && scale != null)
        rememberAnimatedView(animatedViewSpec, render, scale)
    else
        null
    // The shape comes from the animated view first, then from shapeSpec. If neither provides one,
    // the call throws IllegalArgumentException.
    var shape: CornerBasedShape? = animatedView?.shape
    if (shape == null)
    {
        val shapeSpec = viewState.shapeSpec
        shape = if (shapeSpec == null) null else render.shapes().resolve(shapeSpec)
    }
    requireNotNull(shape) { "Must set shape for button, either through `animatedViewSpec` or `shapeSpec`" }

    val colorSpec: ColorSpec? = viewState.colorSpec
    // The color stays null without a colorSpec. Appearance ordinal 5 requires it to be non-null.
    val color = if (colorSpec != null) resolveColor(colorSpec) else null

    // These style objects are remembered once per call site. conditional picks the clickable or
    // plain style based on whether onClick exists.
    val animationTransform = remember { AnimationTransform(8) }
    val animatedModifier = modifier.ifNotNull(animatedView, animationTransform)
    val clickableStyle = remember { ClickStyle(24) }
    val plainStyle = remember { ClickStyle(25) }
    val buttonModifier = animatedModifier.conditional(onClick != null, clickableStyle, plainStyle)

    // outlineColor always comes from the theme here, so the outline branch's null check cannot
    // fail on this path.
    renderAppearanceButton(
        render,
        onClick,
        viewState.appearance,
        shape,
        color,
        outlineColor = MaterialTheme.colorScheme.outline,
        modifier = buttonModifier,
        contentPadding = contentPadding,
    )
    {
        ButtonLabel(render, viewState.label)
    }
}

@Composable
fun renderButtonSurface(
    render: Render,
    onClick: () -> Unit,
    modifier: Modifier,
    shape: Shape,
    contentPadding: PaddingValues,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    enabled: Boolean = true,
    clickable: Boolean = true,
    border: BorderStroke? = null,
    content: @Composable () -> Unit,
)
{
    // Disabled colors replace both container and content colors when enabled is false.
    val containerColor = if (enabled) colors.containerColor else colors.disabledContainerColor
    val contentColor = if (enabled) colors.contentColor else colors.disabledContentColor
    // With clickable false, the clickable modifier is still applied but with a no-op action.
    val clickAction: () -> Unit = if (clickable) onClick else ({})
    // Modifiers apply in this order: clip, background, click handling. The border is added next
    // and the padding last, so content sits inside both.
    val surfaceModifier = modifier.fillMaxSize().clip(shape).background(containerColor).renderClickable(render, clickAction)
    val borderTransform = remember(shape) { BorderTransform(shape, 0) }
    Box(
        modifier = surfaceModifier.ifNotNull(border, borderTransform).padding(contentPadding),
        contentAlignment = Alignment.Center,
    )
    {
        // Descendants that read LocalContentColor, such as text and icons, pick up the chosen
        // content color.
        CompositionLocalProvider(LocalContentColor provides contentColor) {
            content()
        }
    }
}

@Composable
fun renderIconButton(
    render: Render,
    icon: IconSpec,
    onClick: () -> Unit,
    modifier: Modifier,
    shape: Shape,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = MaterialTheme.colorScheme.primaryContainer,
        contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
    ),
    border: BorderStroke?,
)
{
    // Remembered per onClick, so the lambda passed down stays the same instance until onClick
    // changes.
    val clickAction = remember(onClick) { { onClick() } }
    // Uses zero padding, so the icon fills the surface.
    renderButtonSurface(
        render,
        clickAction,
        modifier,
        shape,
        PaddingValues(0.dp),
        colors,
        border = border,
    )
    {
        RenderedIcon(render, icon, Modifier)
    }
}

@Composable
fun renderAppearanceButton(
    render: Render,
    onClick: (() -> Unit)?,
    buttonAppearance: ButtonAppearance,
    shape: Shape,
    color: Color?,
    outlineColor: Color? = null,
    modifier: Modifier,
    contentPadding: PaddingValues,
    content: @Composable () -> Unit,
)
{
    // Default colors with the disabled container set to the theme background. Ordinals 1 and 2 use
    // these.
    val colors = ButtonDefaults.buttonColors(disabledContainerColor = MaterialTheme.colorScheme.background)
    // Dispatches on ordinal position, so reordering ButtonAppearance changes the rendering. A null
    // onClick becomes a no-op in every branch. Ordinal 0 draws no background, 1 is a normal
    // surface, 2 is disabled and not clickable, and any ordinal above 5 throws.
    when (buttonAppearance.ordinal)
    {
        0 -> ComposeHelpers.renderPaddedContent(render, onClick ?: {}, modifier, shape, contentPadding) { content() }

        1 -> renderButtonSurface(render, onClick ?: {}, modifier, shape, contentPadding, colors) { content() }

        2 -> renderButtonSurface(
            render, onClick ?: {}, modifier, shape, contentPadding, colors,
            enabled = false, clickable = false,
        ) { content() }

        3 ->
        {
            // Ordinal 3 keeps clicks but shows disabled colors. With a color, that color becomes
            // the disabled container and onSurface the content color.
            val disabledColors = if (color != null)
                ButtonDefaults.buttonColors(
                    disabledContainerColor = color,
                    disabledContentColor = MaterialTheme.colorScheme.onSurface,
                )
            else
                colors
            renderButtonSurface(
                render, onClick ?: {}, modifier, shape, contentPadding, disabledColors,
                enabled = false,
            ) { content() }
        }

        4 ->
        {
            // Ordinal 4 draws a 2dp border in outlineColor, and the optional color fills the
            // outlined container.
            requireNotNull(outlineColor) { "Must set outlineColor for outline button" }
            val border = BorderStroke(2.dp, SolidColor(outlineColor))
            val outlinedColors = if (color != null)
                ButtonDefaults.outlinedButtonColors(containerColor = color)
            else
                ButtonDefaults.outlinedButtonColors()
            renderButtonSurface(
                render, onClick ?: {}, modifier, shape, contentPadding, outlinedColors,
                border = border,
            ) { content() }
        }

        5 ->
        {
            val clickAction = onClick ?: {}
            // Ordinal 5 throws IllegalArgumentException when color is null and otherwise uses it
            // as the container.
            requireNotNull(color)
            renderButtonSurface(
                render, clickAction, modifier, shape, contentPadding,
                ButtonDefaults.buttonColors(containerColor = color),
            ) { content() }
        }

        else -> throw NoWhenBranchMatchedException()
    }
}

@Composable
fun renderIconWithLabel(
    render: Render,
    modifier: Modifier,
    label: TextSpec?,
    icon: IconSpec,
    iconSize: Dp,
    shape: CornerBasedShape?,
    scale: Float,
    color: Color,
)
{
    // One tint color applies to the icon, and the same color is passed to the label.
    val colorFilter = ColorFilter.tint(color)
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    )
    {
        // Equal-weight spacers above and below center the icon and label vertically in the
        // available height.
        Spacer(Modifier.weight(1f))
        renderScaledIcon(render, Modifier.aspectRatio(1f), icon, iconSize, shape, scale, colorFilter)
        if (label != null)
        {
            renderLabel(label, color)
        }
        Spacer(Modifier.weight(1f))
    }
}

@Composable
fun renderScaledIcon(
    render: Render,
    modifier: Modifier,
    icon: IconSpec,
    size: Dp,
    shape: CornerBasedShape?,
    scale: Float,
    colorFilter: ColorFilter,
)
{
    // With a shape, the shaped modifier is used; otherwise the scaled one. Both are remembered on
    // their inputs, so they are only rebuilt when scale or shape changes.
    val shapedModifier = remember(scale, shape) { ShapedIconModifier(scale, shape) }
    val scaledModifier = remember(scale) { ScaledIconModifier(scale, 0) }
    val iconModifier = modifier.size(size, size).conditional(shape != null, shapedModifier, scaledModifier)
    RenderedIcon(render, icon, iconModifier, colorFilter = colorFilter)
}

@Composable
fun renderLabel(label: TextSpec, color: Color, modifier: Modifier = Modifier)
{
    // Adds a 4dp gap above the label text.
    LabelText(label, modifier.padding(top = 4.dp), color)
}

@Composable
fun renderNavigationBar(render: Render, viewState: NavigationBarViewState, bottomInset: Dp, modifier: Modifier)
{
    renderNavigationBarContent(render, viewState, bottomInset, modifier)
}

@Composable
fun renderNavigationBarContent(render: Render, viewState: NavigationBarViewState, bottomInset: Dp, modifier: Modifier)
{
    val style = viewState.style
    val backgroundColor = Color(viewState.colors.background)
    // The bar is a fixed-height row framed by horizontal padding spacers, followed by a box of
    // bottomInset height. The background color covers both.
    Column(modifier.background(backgroundColor))
    {
        Row(Modifier.height(style.height).fillMaxWidth())
        {
            Spacer(Modifier.width(style.horizontalPadding))
            renderNavigationItems(render, viewState)
            Spacer(Modifier.width(style.horizontalPadding))
        }
        Box(Modifier.height(bottomInset).fillMaxWidth())
    }
}

@Composable
fun RowScope.renderNavigationBarItem(render: Render, navigationBarItem: NavigationBarItem, modifier: Modifier = Modifier)
{
    // Forwards the item's fields and leaves enabled at its default of true.
    renderNavigationItem(
        render,
        navigationBarItem.selected,
        navigationBarItem.target,
        navigationBarItem.selectedIcon,
        navigationBarItem.icon,
        modifier,
        navigationBarItem.iconSize,
        navigationBarItem.shapeSpec,
        navigationBarItem.label,
        interactive = navigationBarItem.interactive,
    )
}

@Composable
fun RowScope.renderNavigationItem(
    render: Render,
    selected: Boolean,
    target: NavigationTarget,
    selectedIcon: IconSpec,
    icon: IconSpec,
    modifier: Modifier,
    iconSize: Dp,
    shapeSpec: ShapeSpec?,
    label: TextSpec?,
    enabled: Boolean = true,
    interactive: Boolean,
)
{
    val selectedColor = MaterialTheme.colorScheme.onSurface
    val unselectedColor = MaterialTheme.colorScheme.onSurfaceVariant
    // The target is the constant 1f, so the scale stays at 1.
    val scale = animateFloatAsState(1f)
    // Animates between onSurfaceVariant and onSurface whenever selected changes.
    val color = animateColorAsState(if (!selected) unselectedColor else selectedColor)
    val currentIcon = if (selected) selectedIcon else icon
    // The shape is null without a shapeSpec, which makes renderScaledIcon use the scaled modifier.
    val shape = if (shapeSpec == null) null else render.shapes().resolve(shapeSpec)
    NavigationItemSurface(
        target,
        { renderIconWithLabel(render, Modifier, label, currentIcon, iconSize, shape, scale.value, color.value) },
        modifier,
        true,
        null,
        interactive,
        null,
        null,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RowScope.renderNavigationItems(render: Render, viewState: NavigationBarViewState)
{
    val items = viewState.items
    // Providing a null ripple configuration turns off the ripple for every item inside. This API
    // needs the experimental Material3 opt-in.
    CompositionLocalProvider(LocalRippleConfiguration provides null) {
        renderItems(items, render)
    }
}

@Composable
fun RowScope.renderItems(items: List<NavigationBarItem>, render: Render)
{
    // Items are emitted in list order without keys, so each item's composition state follows its
    // position.
    for (item in items)
    {
        renderNavigationBarItem(render, item)
    }
}

@Composable
fun handleNavigationEvents(screenNavigator: Navigator, navigationEvent: NavigationEvents)
{
    // The observing coroutine is tied to the composition and restarts, cancelling the previous
    // one, whenever navigationEvent changes.
    LaunchedEffect(navigationEvent) {
        screenNavigator.observe(navigationEvent)
    }
}

fun createEventHolder(
    eventType: String,
    severity: TextStyle,
    availableInLibrary: Long,
    formatParameters: Density,
    timestamp: FontFamily.Resolver,
    payloadSchema: List<Any?> = emptyList(),
    rawMessage: Int,
): TextParagraph
{
    // Builds intrinsics from eventType, severity, payloadSchema, an empty second list, timestamp
    // and formatParameters, in that order.
    val intrinsics = TextLayoutIntrinsics(eventType, severity, payloadSchema, emptyList(), timestamp, formatParameters)
    // Wraps the intrinsics with rawMessage, a false flag and availableInLibrary.
    return TextParagraph(intrinsics, rawMessage, false, availableInLibrary)
}

@Composable
fun applySystemBarColors(systemBarColors: SystemBarColors)
{
    val systemUiController = rememberSystemUiController()
    // Skipped in edit mode, so layout previews make no system UI calls.
    if (!LocalView.current.isInEditMode)
    {
        // The effect is rebuilt when the colors or the controller change. The DisposableEffect is
        // keyed on all three, so it re-runs with the new values.
        val effect = remember(systemBarColors, systemUiController) {
            SystemBarEffect(14, systemBarColors, systemUiController)
        }
        DisposableEffect(systemUiController, systemBarColors, effect)
    }
}
