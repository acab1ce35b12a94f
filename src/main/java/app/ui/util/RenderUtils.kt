/*
 * Collects UI and data helpers. The Compose functions wrap frames in a theme or container and
 * connect a ReactiveViewModel to a BridgeViewModel; provideLocals must enclose bindViewModel so
 * that viewModel() resolves against the host activity's store. The ResolveContext extensions copy
 * a context with lazily computed qualifiers. The JSON helpers convert between org.json trees,
 * Android JsonReader/JsonWriter streams and Bundles: readers and writers recurse into each other
 * for nested arrays and objects, and toJsonString enters through writeValue.
 */
package app.ui.util

import ads.AdsLog

import android.os.Bundle
import android.support.v4.media.session.b_2
import android.util.JsonReader
import android.util.JsonToken
import android.util.JsonWriter

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.l
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import app.folder.CollectionsFrame
import app.folder.CollectionsRequest
import app.folder.PendingCollectionsRequest
import app.folder.ProductFrame
import app.folder.ProductState

import args.ViewArguments

import bridge.BridgeViewModel

import com.google.android.gms.internal.ads.zzfey

import config.DefaultRule
import config.RemoteConfigDefault
import config.RuleSet

import container.RenderContainer

import events.EventSource
import events.Listener

import host.HostActivity

import java.io.IOException
import java.io.StringWriter
import java.lang.ref.WeakReference

import model.Entry
import model.EntryItem

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import outline.DashedOutline
import outline.OutlineStyle
import outline.SolidOutline

import owner.LocalHostOwner

import reactive.ReactiveViewModel

import app.render.Render
import render.renderSpacing

import resolve.Annotations
import resolve.Declaration
import resolve.LazyTypeParameterResolver
import resolve.ResolveContext
import resolve.TypeParameterOwner
import resolve.qualifiersForAnnotations
import resolve.qualifiersForDeclaration

import app.showcase.ShowcaseTypefaceViewState

import theme.RenderTheme
import theme.insetsPadding

import types.TypeConfig
import types.TypeKind
import types.TypeParameter

/**
 * Draws the ProductFrame inside RenderTheme so the frame and all its children pick up that theme.
 */
@Composable
fun renderContent(render: Render, viewState: ProductState, modifier: Modifier) {
    RenderTheme {
        ProductFrame(render, viewState, modifier)
    }
}

@Composable
fun renderContentWithContainer(render: Render, viewState: CollectionsRequest, modifier: Modifier) {
    // The container's flag is true only while the request is a PendingCollectionsRequest, so the
    // same frame is shown whether the request is still loading or already done.
    RenderContainer(render, viewState is PendingCollectionsRequest, modifier) {
        CollectionsFrame(viewState, render)
    }
}

/**
 * Makes the host activity the ViewModelStoreOwner, the LocalHostOwner and one more Android local
 * for everything composed inside, then binds the view model under those locals.
 */
@Composable
fun provideLocals(locals: HostActivity, reactiveViewModel: ReactiveViewModel, arguments: ViewArguments) {
    CompositionLocalProvider(
        LocalViewModelStoreOwner provides locals,
        LocalHostOwner provides locals,
        AndroidCompositionLocals_androidKt.e provides locals,
    ) {
        // This call must stay inside the provider, because viewModel() in bindViewModel reads
        // LocalViewModelStoreOwner and would otherwise find a different store.
        bindViewModel(reactiveViewModel, arguments)
    }
}

/**
 * Turns a top-left offset and a size into edges, for example offset (10, 20) with size (30, 40)
 * gives Rect(10, 20, 40, 60).
 */
fun toRect(offset: Offset, size: Size): Rect =
    Rect(offset.x, offset.y, offset.x + size.width, offset.y + size.height)

@Composable
fun renderLayout(render: Render, viewState: ShowcaseTypefaceViewState, modifier: Modifier) {
    // Pads the column by the render's content insets, then places the typeface presets above a
    // margin spacer.
    Column(
        modifier = modifier.insetsPadding(render.contentInsets()),
    ) {
        b_2.q(render, viewState.showcaseTypefacePresets, null, false)
        renderDp(render)
    }
}

@Composable
fun renderDp(render: Render, modifier: Modifier = Modifier) {
    // The same horizontal margin is passed to the modifier and to renderSpacing, so both use one
    // value.
    val margin = render.metrics.horizontalMargin()
    b_2.h(modifier.l(margin)) {
        renderSpacing(margin)
    }
}

@Composable
fun bindViewModel(
    reactiveViewModel: ReactiveViewModel,
    arguments: ViewArguments
) {
    // The BridgeViewModel is kept in the current ViewModelStoreOwner's store, so the same instance
    // comes back on every recomposition under that owner.
    val vm = viewModel<BridgeViewModel>()

    // A WeakReference keeps the bridge view model, which can outlive this composition, from
    // holding reactiveViewModel in memory; the target is set again on each recomposition.
    vm.target = WeakReference(reactiveViewModel)
    reactiveViewModel.Content(vm.state, arguments)

}

/**
 * Returns a new context that keeps this context's components. Its qualifiers come from the
 * declaration and are computed only on first access.
 */
fun ResolveContext.copyWithAnnotation(
    declaration: Declaration,
    typeParameterOwner: TypeParameterOwner? = null,
): ResolveContext {
    // With LazyThreadSafetyMode.NONE the lazy value has no locking, so the returned context should
    // be read from a single thread.
    val qualifiers = lazy(LazyThreadSafetyMode.NONE) { qualifiersForDeclaration(declaration) }
    return ResolveContext(
        components,
        if (typeParameterOwner != null) {
            // If an owner is given, a new resolver is built with this context as its parent; if
            // not, the existing resolver is reused.
            LazyTypeParameterResolver(this, declaration, typeParameterOwner, 0)
        } else {
            typeParameterResolver
        },
        qualifiers,
    )
}


fun ResolveContext.withAdditionalAnnotations(
    additionalAnnotations: Annotations,
): ResolveContext {
    // Empty annotations return the receiver itself, so no new context or lazy value is created.
    if (additionalAnnotations.isEmpty()) {
        return this
    }
    val qualifiers = lazy(LazyThreadSafetyMode.NONE) { qualifiersForAnnotations(additionalAnnotations) }
    // The new context's qualifiers are computed from additionalAnnotations alone; the receiver's
    // own qualifiers are not passed on.
    return ResolveContext(components, typeParameterResolver, qualifiers)
}


/**
 * True only for SolidOutline and DashedOutline; any other OutlineStyle gives false.
 */
val OutlineStyle.isOutlineType: Boolean get() = this is SolidOutline || this is DashedOutline

// Puts all entries into a single group; returns null for an empty list.
fun List<Entry>.toNestedList(): ArrayList<ArrayList<EntryItem>>? {
    // Example: three entries give windowed(3, 3), which is one window, so the result is a single
    // list holding three EntryItems.
    val groups: List<List<Entry>>? = when {
        isEmpty() -> null
        size == 1 -> listOf(this)
        else -> windowed(size, size)
    }
    return groups?.mapTo(ArrayList(groups.size)) { group ->
        group.mapTo(ArrayList(group.size)) { EntryItem(it) }
    }
}

/**
 * The graphics layer is added only when some scale differs from 1: (1f, 1f) returns the receiver
 * unchanged, while (2f, 1f) adds a layer.
 */
fun Modifier.scaleModifier(scaleX: Float, scaleY: Float) = if (scaleX != 1f || scaleY != 1f) {
    graphicsLayer(scaleX = scaleX, scaleY = scaleY)
} else {
    this
}
/**
 * Registers one rule, a DefaultRule built around a new RemoteConfigDefault.
 */
fun RuleSet.registerDefaults() {
    rules(DefaultRule(RemoteConfigDefault()))
}

/**
 * Adds the new Listener to the source's listeners list and returns it, so the caller keeps a
 * handle to that registration.
 */
fun EventSource.addListener(listener: (Any?) -> Unit, enabled: Boolean = true): Listener {
    val handler = Listener(this, listener, enabled)
    listeners.add(handler)
    return handler
}

fun TypeKind.createConfig(
    firstFlag: Boolean = false,
    secondFlag: Boolean = false,
    typeParameter: TypeParameter? = null,
): TypeConfig {
    // A given typeParameter is wrapped in a one-element set; without one, null is passed in its
    // place.
    val parameters = if (typeParameter != null) setOf(typeParameter) else null
    return TypeConfig(this, secondFlag, firstFlag, parameters, 34)
}

/**
 * Copies each key of the JSON object into a Bundle by its runtime type. Nested objects recurse, so
 * the Bundle mirrors the JSON nesting. A null input gives null. Keys whose values cannot be stored
 * are logged and skipped, so the result can have fewer keys than the input.
 */
fun jsonToBundle(jsonMap: JSONObject?): Bundle? {
    if (jsonMap == null) {
        return null
    }
    val keys: Iterator<String> = jsonMap.keys()
    val result = Bundle()
    while (keys.hasNext()) {
        val key: String = keys.next()
        val value: Any? = jsonMap.opt(key)
        // opt returns JSONObject.NULL and not Kotlin null for an explicit JSON null, so such
        // values go past this check and reach the unsupported-type log.
        if (value == null) {
            continue
        }
        when (value) {
            is Boolean -> result.putBoolean(key, value)
            is Double -> result.putDouble(key, value)
            is Int -> result.putInt(key, value)
            is Long -> result.putLong(key, value)
            is String -> result.putString(key, value)
            is JSONObject -> result.putBundle(key, jsonToBundle(value))
            is JSONArray -> {
                // An empty array gives no element type to choose from, so its key is left out of
                // the Bundle.
                if (value.length() == 0) {
                    continue
                }
                // The first non-null element decides the array's type. For [null, 3, "x"] the
                // value 3 is found and the whole array is stored as doubles.
                var firstNonNullVal: Any? = null
                val length: Int = value.length()
                for (i in 0..<length) {
                    if (!value.isNull(i)) {
                        firstNonNullVal = value.opt(i)
                    }
                    if (firstNonNullVal != null) {
                        break
                    }
                }
                // An array that holds only nulls has no type to go by, so only a log message is
                // written.
                if (firstNonNullVal == null) {
                    AdsLog.logMessage("Expected JSONArray with at least 1 non-null element for key:$key")
                } else if (firstNonNullVal is JSONObject) {
                    val bundleArray: Array<Bundle?> = arrayOfNulls<Bundle>(length)
                    for (i in 0..<length) {
                        bundleArray[i] = if (value.isNull(i)) null else jsonToBundle(value.optJSONObject(i))
                    }
                    result.putParcelableArray(key, bundleArray)
                } else if (firstNonNullVal is Number) {
                    // Every element is read with optDouble, so integers and longs in the array are
                    // all stored as doubles.
                    val doubles = DoubleArray(value.length())
                    for (i in doubles.indices) {
                        doubles[i] = value.optDouble(i)
                    }
                    result.putDoubleArray(key, doubles)
                } else if (firstNonNullVal is CharSequence) {
                    val strings: Array<String?> = arrayOfNulls<String>(length)
                    for (i in 0..<length) {
                        strings[i] = if (value.isNull(i)) null else value.optString(i)
                    }
                    result.putStringArray(key, strings)
                } else if (firstNonNullVal is Boolean) {
                    val booleans = BooleanArray(length)
                    for (i in 0..<length) {
                        booleans[i] = value.optBoolean(i)
                    }
                    result.putBooleanArray(key, booleans)
                } else {
                    AdsLog.logMessage(
                        "JSONArray with unsupported type " + firstNonNullVal.javaClass.canonicalName + " for key:" + key
                    )
                }
            }

            else -> AdsLog.logMessage("Unsupported type for key:$key")
        }
    }
    return result
}

/**
 * Appends to the given list and returns that same instance, or a new list when none is given. A
 * null array leaves the list unchanged.
 */
@Throws(JSONException::class)
fun appendStrings(jsonArray: JSONArray?, list: ArrayList<String>?): List<String> {
    val retList = list ?: ArrayList()
    if (jsonArray != null) {
        for (i in 0..<jsonArray.length()) {
            retList.add(jsonArray.getString(i))
        }
    }
    return retList
}

/**
 * The reader must be at the start of an array. All of that array, including its closing bracket,
 * is consumed.
 */
@Throws(IOException::class)
fun JsonReader.readStringList(): ArrayList<String> {
    val result = ArrayList<String>()

    beginArray()
    while (this.hasNext()) {
        result.add(this.nextString())
    }
    endArray()

    return result
}

/**
 * Reads the array the reader is positioned at and calls readJsonObject and itself for nested
 * values, so arbitrary depth is turned into a JSONArray tree.
 */
@Throws(IOException::class, JSONException::class)
fun JsonReader.readJsonArray(): JSONArray {
    val arr = JSONArray()
    this.beginArray()
    while (this.hasNext()) {
        val nextEventType = this.peek()
        if (JsonToken.BEGIN_ARRAY == nextEventType) {
            arr.put(readJsonArray())
        } else if (JsonToken.BEGIN_OBJECT == nextEventType) {
            arr.put(readJsonObject())
        } else if (JsonToken.BOOLEAN == nextEventType) {
            arr.put(this.nextBoolean())
        } else if (JsonToken.NUMBER == nextEventType) {
            // Every number is read as a double, so 5 in the input is stored as 5.0.
            arr.put(this.nextDouble())
        } else if (JsonToken.STRING == nextEventType) {
            arr.put(this.nextString())
        } else {
            // A JSON null or any token not listed above ends the read with an
            // IllegalStateException.
            throw IllegalStateException("unexpected json token: $nextEventType")
        }
    }
    this.endArray()
    return arr
}

/**
 * Returns the object stored under name. If the key is missing or holds a non-object, getJSONObject
 * throws, and a new empty object is put there and returned, replacing any previous value.
 */
@Throws(JSONException::class)
fun JSONObject.getOrCreateObject(name: String?): JSONObject {
    val objToReturn: JSONObject = try {
        this.getJSONObject(name)
    } catch (e: JSONException) {
        val newObj = JSONObject()
        this.put(name, newObj)
        newObj
    }
    return objToReturn
}

/**
 * Builds a JSONObject from the reader's current object, with the same per-token handling as
 * readJsonArray; a null value throws IllegalStateException.
 */
@Throws(IOException::class, JSONException::class)
fun JsonReader.readJsonObject(): JSONObject {
    val obj = JSONObject()
    this.beginObject()
    while (this.hasNext()) {
        val name = this.nextName()
        val nextEventType = this.peek()
        if (JsonToken.BEGIN_ARRAY == nextEventType) {
            obj.put(name, readJsonArray())
        } else if (JsonToken.BEGIN_OBJECT == nextEventType) {
            obj.put(name, readJsonObject())
        } else if (JsonToken.BOOLEAN == nextEventType) {
            obj.put(name, this.nextBoolean())
        } else if (JsonToken.NUMBER == nextEventType) {
            obj.put(name, this.nextDouble())
        } else if (JsonToken.STRING == nextEventType) {
            obj.put(name, this.nextString())
        } else {
            throw IllegalStateException("unexpected json token: $nextEventType")
        }
    }
    this.endObject()
    return obj
}

@Throws(IOException::class)
fun JsonWriter.writeJsonArray(array: JSONArray) {
    // Calls toJsonWriter for objects and itself for arrays. A JSONException from an unwritable
    // element is rethrown as IOException, so callers handle only one exception type.
    try {
        this.beginArray()
        for (i in 0..<array.length()) {
            val item = array.get(i)
            if (item is String) {
                this.value(item as String?)
            } else if (item is Number) {
                this.value(item as Number?)
            } else if (item is Boolean) {
                this.value((item as Boolean?)!!)
            } else if (item is JSONObject) {
                toJsonWriter(this, item)
            } else if (item is JSONArray) {
                this.writeJsonArray(item)
            } else {
                throw JSONException("unable to write field: $item")
            }
        }
        this.endArray()
    } catch (e: JSONException) {
        throw IOException(e)
    }
}

/**
 * Writes the object's keys in iteration order. Values that are not strings, numbers, booleans,
 * objects or arrays, JSONObject.NULL among them, cause a JSONException that is rethrown as
 * IOException.
 */
fun toJsonWriter(writer: JsonWriter, json: JSONObject) {
    try {
        writer.beginObject()
        val names: Iterator<String> = json.keys()
        while (names.hasNext()) {
            val name = names.next()
            val value = json[name]
            if (value is String) {
                writer.name(name).value(value as String?)
            } else if (value is Number) {
                writer.name(name).value(value as Number?)
            } else if (value is Boolean) {
                writer.name(name).value((value as Boolean?)!!)
            } else if (value is JSONObject) {
                toJsonWriter(writer.name(name), value)
            } else if (value is JSONArray) {
                writer.name(name).writeJsonArray(value)
            } else {
                throw JSONException("unable to write field: $value")
            }
        }
        writer.endObject()
    } catch (e: JSONException) {
        throw IOException(e)
    }
}

fun zzfey?.toJsonString(): String? {
    if (this == null) {
        return null
    }
    // The writer is closed only on success. Any IOException is logged, and null is returned in
    // place of partial output.
    try {
        val stringWriter = StringWriter()
        val jsonWriter = JsonWriter(stringWriter)
        jsonWriter.writeValue(this)
        jsonWriter.close()
        return stringWriter.toString()
    } catch (e: IOException) {
        AdsLog.logException("Error when writing JSON.", e)
        return null
    }
}

// Walks the path of all names except the last one.
fun JSONObject?.getNestedObject(vararg names: String): JSONObject? {
    var json = this
    // The loop runs names.size - 1 times. For example, ("a", "b", "c") returns this["a"]["b"]. An
    // empty or one-name call returns the receiver itself, and a missing step returns null.
    for (i in 0..<names.size - 1) {
        if (json == null) {
            return null
        }
        json = json.optJSONObject(names[i])
    }

    return json
}

/**
 * Writes any supported value and recurses through maps and lists. zzfey values are written from
 * their zzd object by toJsonWriter. Null and unknown types are both written as a JSON null.
 */
@Throws(IOException::class)
fun JsonWriter.writeValue(value: Any?) {
    if (value == null) {
        nullValue()
    } else if (value is Number) {
        this.value(value as Number?)
    } else if (value is Boolean) {
        this.value((value as Boolean?)!!)
    } else if (value is String) {
        this.value(value as String?)
    } else if (value is zzfey) {
        toJsonWriter(this, value.zzd)
    } else if (value is Map<*, *>) {
        beginObject()
        for (entry in value.entries) {
            val key = entry.key
            // Entries whose keys are not strings are skipped and leave no trace in the output.
            if (key is String) {
                val newValue = entry.value
                name(key).writeValue(newValue)
            }
        }
        endObject()
    } else if (value is List<*>) {
        // Each element is written in list order by the same rules, so nested lists and maps can go
        // to any depth.
        beginArray()
        for (element in value) {
            writeValue(element)
        }
        endArray()
    } else {
        nullValue()
    }
}
