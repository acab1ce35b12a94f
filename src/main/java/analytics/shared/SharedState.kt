/*
 * SharedState is a two-slot holder whose owner and callback fields are cast, method by method, to
 * whatever the chosen constructor or factory put there, so each method works only on an instance
 * built for it. Pairs include a file channel and its lock (acquireCrossProcessLock then
 * releaseLock), two key sets (add, contains, isNotEmpty), a key map with a counter (indexOf), a
 * record map with a long-indexed array (addPostInfo, popInfo, clearDisappearedFlag, removeRecord),
 * caption formats with their sinks (createTracks before consume), and factories with their caches
 * (getOrCreate, get, createExtension). After clear, any method that casts a slot fails.
 */
@file:Suppress("UNCHECKED_CAST")

package analytics.shared

import adruntime.AdRuntime
import adsupport.SupportUtil
import android.content.Context
import android.content.res.Resources
import android.util.Log
import arraymaps.IndexedArrays
import arraymaps.IndexedMap
import arraymaps.LongIndexedArray
import assets.AssetFetchResult
import assets.AssetFetcher
import bytes.ByteIo
import bytes.ByteSequence
import bytes.DataBuffer
import com.google.firebase.crashlytics.internal.metadata.QueueFile
import configs.ConfigSource
import containers.CapacityList
import containers.StateHolder
import defaults.Defaults
import extensions.ExtensionConstructorSupplier
import groups.EntryGroup
import handlers.ValueHandler
import itemstore.ItemHolder
import itemstore.ItemInfo
import itemstore.ItemRecord
import jsonescape.JsonEscapes
import keysets.TrackedKeySet
import lambdas.SharedLambda
import lists.ImmutableValueList
import mediaextract.CaptionData
import mediaextract.ContainerExtractor
import mediaextract.TrackOutputs
import mediaextract.TrackSink
import mediaformat.FormatBuilder
import mediaformat.MediaFormat
import mediaformat.MimeTypeHelper
import mediaids.TrackIdSource
import mediautil.ByteReader
import mediautil.Checks
import resources.AssetLocation
import saving.SaveScope
import saving.ValueSaver
import serialcache.CacheEntry
import serialcache.ClassSlotAccess
import serialcache.ClassSlots
import serialcache.SoftSlot
import serialcache.TypeCache
import serialcache.TypeKey
import serializers.ValueSerializer
import sources.SourceFactory
import tracking.TrackedKey
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.lang.ref.SoftReference
import java.lang.reflect.Constructor
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.reflect.KClass
import kotlin.reflect.KType

/** Holds two values whose meaning depends on the constructor that created the instance. */
class SharedState(
    @JvmField var owner: Any?,
    @JvmField var callback: Any?,
) : ValueHandler, TypeCache, QueueFile.ElementReader, AssetFetcher, ValueSaver {

    companion object {

        /**
         * Opens or creates "generatefid.lock" in the app's files directory and blocks in lock()
         * until this process holds the exclusive file lock, returning a holder of (channel, lock)
         * for releaseLock. IOException, Error and OverlappingFileLockException are logged and give
         * null after undoing what was already acquired; any other throwable is rethrown.
         */
        @JvmStatic
        fun acquireCrossProcessLock(context: Context): SharedState? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            try {
                val file = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(file, "rw").channel
                // Throws OverlappingFileLockException if this JVM already holds an overlapping
                // lock on the file.
                lock = channel.lock()
                return SharedState(channel, lock)
            } catch (throwable: Throwable) {
                if (throwable !is IOException && throwable !is Error && throwable !is OverlappingFileLockException) {
                    throw throwable
                }
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", throwable)
                // Release and close failures are swallowed so the caller still gets null rather
                // than a second exception.
                if (lock != null) {
                    try {
                        lock.release()
                    } catch (ignored: IOException) {
                    }
                }
                if (channel != null) {
                    try {
                        channel.close()
                    } catch (ignored: IOException) {
                    }
                }
                return null
            }
        }

        /**
         * An empty input maps to the shared EMPTY instance instead of a new list.
         */
        @JvmStatic
        fun toImmutableList(list: List<*>): ImmutableValueList =
            if (list.isEmpty()) ImmutableValueList.EMPTY else ImmutableValueList(list)

        /** Encodes each string as an escaped, quoted JSON string (without the leading quote). */
        @JvmStatic
        fun toJsonArray(vararg strings: String): SharedState {
            // Any IOException from the buffer is rethrown as an AssertionError, so callers never
            // see a checked exception.
            try {
                val encoded = arrayOfNulls<ByteSequence>(strings.size)
                // A single buffer is reused for every string; readByteString below drains it, so
                // each pass starts empty.
                val buffer = DataBuffer()
                for (i in strings.indices) {
                    val value = strings[i]
                    val safeCharacters = JsonEscapes.REPLACEMENT_CHARS
                    buffer.writeByte(34)
                    val length = value.length
                    var last = 0
                    for (index in 0 until length) {
                        val char = value[index]
                        // Characters below 0x80 use the REPLACEMENT_CHARS entry for their code,
                        // and a null entry means no escaping; U+2028 and U+2029 get a literal
                        // six-character escape; every other character is copied unchanged.
                        val replacement = when {
                            char < '\u0080' -> safeCharacters[char.code] ?: continue
                            char == '\u2028' -> "\\u2028"
                            char == '\u2029' -> "\\u2029"
                            else -> continue
                        }
                        if (last < index) {
                            buffer.writeUtf8(last, index, value)
                        }
                        buffer.writeUtf8(replacement)
                        last = index + 1
                    }
                    if (last < length) {
                        buffer.writeUtf8(last, length, value)
                    }
                    buffer.writeByte(34)
                    // Drops the opening quote just written, so each stored sequence starts at the
                    // first content byte and ends with the closing quote.
                    buffer.readByte()
                    encoded[i] = buffer.readByteString(buffer.size)
                }
                // owner gets a shallow copy of the input array, and callback gets options built
                // from the encoded sequences in the same order.
                return SharedState(strings.clone(), ByteIo.optionsOf(encoded))
            } catch (exception: IOException) {
                throw AssertionError(exception)
            }
        }
    }

    /**
     * Both slots start null and are set later through the public fields.
     */
    constructor() : this(null, null)

    /**
     * Kind 6 gives two tracked key sets, 9 a string-to-index map plus a counter starting at 0, 11
     * two linked maps, and 12 a capacity list with a state holder; every other kind gives an empty
     * IndexedMap with a LongIndexedArray, the layout the record methods expect.
     */
    constructor(kind: Int) : this(
        when (kind) {
            6 -> TrackedKeySet(6)
            9 -> ConcurrentHashMap<String, Int>()
            11 -> LinkedHashMap<Any?, Any?>()
            12 -> CapacityList(5)
            else -> IndexedMap(0)
        },
        when (kind) {
            6 -> TrackedKeySet(6)
            9 -> AtomicInteger(0)
            11 -> LinkedHashMap<Any?, Any?>()
            12 -> StateHolder()
            else -> LongIndexedArray(null)
        },
    )

    /**
     * The flag starts false and is set by createExtension once the extension class is found to be
     * missing.
     */
    constructor(supplier: ExtensionConstructorSupplier) : this(supplier, AtomicBoolean(false))

    /**
     * The factory is paired with an empty concurrent cache for getOrCreate.
     */
    constructor(factory: (Class<*>) -> Any?) : this(factory, ConcurrentHashMap<Class<*>, Any?>())

    /**
     * Pairs the compute function with per-class slots for get.
     */
    constructor(compute: (KClass<*>, ArrayList<KType>) -> Any?) : this(compute, ClassSlots())

    /**
     * The arguments are swapped: owner holds the item list and callback the group.
     */
    constructor(group: EntryGroup, items: ArrayList<*>) : this(items, group)

    /**
     * The sink array is sized to the format list and left empty until createTracks fills it.
     */
    constructor(formats: List<*>) : this(formats, arrayOfNulls<TrackSink>(formats.size))

    /**
     * owner is Defaults.DEFAULT, and callback is the given source.
     */
    constructor(source: ConfigSource) : this(Defaults.DEFAULT, source)

    /**
     * Drops the first path segment and joins the rest, so the segments ["x", "img", "a.png"] open
     * the asset "img/a.png". The result pairs a buffered source over the asset stream with
     * metadata from SourceFactory.
     */
    override suspend fun fetch(): AssetFetchResult {
        val path = (callback as AssetLocation).pathSegments.drop(1).joinToString("/")
        val stream = (owner as Context).assets.open(path)
        val source = ByteIo.buffer(ByteIo.source(stream))
        val metadata = SourceFactory.create(SharedLambda(17, path, this))
        return AssetFetchResult(source, metadata)
    }

    /**
     * Uses a two-level cache: a soft slot per class holds a CacheEntry, and that entry's map is
     * keyed by the wrapped type list. If the garbage collector clears the soft reference, a fresh
     * entry is made and results are computed again.
     */
    override fun get(key: KClass<*>, types: ArrayList<KType>): Result<ValueSerializer?> {
        val slot = ClassSlotAccess.get(callback as ClassSlots, key.java) as SoftSlot
        var entry: Any? = slot.reference.get()
        if (entry == null) {
            // Rechecks under the slot's monitor so concurrent callers install only one CacheEntry
            // per slot.
            synchronized(slot) {
                entry = slot.reference.get()
                if (entry == null) {
                    entry = CacheEntry()
                    slot.reference = SoftReference(entry)
                }
            }
        }
        val cacheEntry = entry as CacheEntry
        // The list of TypeKey wrappers is the map key, so hits depend on TypeKey equality.
        val wrappedTypes = types.map { TypeKey(it) }
        val entries = cacheEntry.entries as ConcurrentHashMap<Any?, Any?>
        var cached = entries[wrappedTypes]
        if (cached == null) {
            // A thrown exception becomes a failed Result and is cached like a success, so a
            // failing key is not recomputed while the entry lives.
            val computed = runCatching {
                (owner as (KClass<*>, ArrayList<KType>) -> Any?).invoke(key, types) as ValueSerializer?
            }
            // If another thread stored first, its result is returned and this one is discarded.
            cached = entries.putIfAbsent(wrappedTypes, computed) ?: computed
        }
        return cached as Result<ValueSerializer?>
    }

    /**
     * restore calls the function held in callback, and save calls the one held in owner.
     */
    override fun restore(value: Any?): Any? =
        (callback as (Any?) -> Any?).invoke(value)

    override fun save(scope: SaveScope, value: Any?): Any? =
        (owner as (SaveScope, Any?) -> Any?).invoke(scope, value)

    /** Adds the key to both sets, or only to the second one when the first lacks it. */
    fun add(key: TrackedKey, toBoth: Boolean) {
        // owner is the first set and callback the second, as built by the kind-6 constructor.
        val second = callback as TrackedKeySet
        val first = owner as TrackedKeySet
        if (toBoth) {
            first.add(key)
            second.add(key)
        } else if (!first.keys.contains(key)) {
            second.add(key)
        }
    }

    /**
     * Obtains a pooled record when the holder has none, then sets bit 8, which marks post-info as
     * present for popInfo(holder, 8).
     */
    fun addPostInfo(holder: ItemHolder, info: ItemInfo) {
        val records = owner as IndexedMap
        val record = (records[holder] as ItemRecord?)
            ?: ItemRecord.obtain().also { records.put(holder, it) }
        record.postInfo = info
        record.flags = record.flags or 8
    }

    /**
     * Drops both references.
     */
    fun clear() {
        owner = null
        callback = null
    }

    /**
     * Needs at least 9 bytes: two 4-byte ints and one unsigned byte. The header is consumed either
     * way, but the payload goes to CaptionData only when all three values match the fixed
     * constants, and only after createTracks has filled the sinks.
     */
    fun consume(timeUs: Long, data: ByteReader) {
        if (data.bytesLeft() < 9) {
            return
        }
        val startCode = data.readInt()
        val identifier = data.readInt()
        val typeCode = data.readUnsignedByte()
        if (startCode == 434 && identifier == 1195456820 && typeCode == 3) {
            CaptionData.consume(timeUs, data, callback as Array<TrackSink?>)
        }
    }

    /**
     * With firstOnly, only owner's set is checked; otherwise a hit in either set counts.
     */
    fun contains(key: TrackedKey, firstOnly: Boolean): Boolean {
        var contains = (owner as TrackedKeySet).keys.contains(key)
        if (!firstOnly) {
            contains = contains || (callback as TrackedKeySet).keys.contains(key)
        }
        return contains
    }

    /**
     * For each format index, opens a new track, checks that its MIME type is CEA-608 or CEA-708,
     * and writes a format that copies the MIME type in normalized form plus the selection flags,
     * language, accessibility channel and init data. Each sink is stored at the index of its
     * format, and the loop ends at the sink count, which the constructor set to the format count.
     */
    fun createTracks(outputs: TrackOutputs, ids: TrackIdSource) {
        var i = 0
        while (true) {
            val sinks = callback as Array<TrackSink?>
            if (i >= sinks.size) {
                return
            }
            // Called once per format before trackId and formatId are read, so each caption track
            // gets its own ids.
            ids.generateNewId()
            ids.ensureGenerated()
            val sink = outputs.track(ids.trackId, 3)
            val format = (owner as List<*>)[i] as MediaFormat
            val mimeType = format.sampleMimeType
            Checks.checkArgument(
                "application/cea-608" == mimeType || "application/cea-708" == mimeType,
                "Invalid closed caption MIME type provided: $mimeType",
            )
            val builder = FormatBuilder()
            ids.ensureGenerated()
            builder.id = ids.formatId as String
            builder.sampleMimeType = MimeTypeHelper.normalize(mimeType)
            builder.selectionFlags = format.selectionFlags
            builder.language = format.language
            builder.accessibilityChannel = format.accessibilityChannel
            builder.initializationData = format.initializationData
            sink.format(MediaFormat(builder))
            sinks[i] = sink
            i++
        }
    }

    /**
     * The read path takes no lock, so two threads may both run the factory for the same class;
     * putIfAbsent keeps the first stored value, and the later caller returns that value.
     */
    fun getOrCreate(key: Class<*>): Any? {
        val cache = callback as ConcurrentHashMap<Class<*>, Any?>
        var value = cache[key]
        if (value == null) {
            value = (owner as (Class<*>) -> Any?).invoke(key)
            val previous = cache.putIfAbsent(key, value)
            if (previous != null) {
                value = previous
            }
        }
        return value
    }

    /** Returns null once the extension class is known to be missing. */
    fun createExtension(vararg args: Any?): ContainerExtractor? {
        val missing = callback as AtomicBoolean
        // Only one thread at a time looks up the constructor. A ClassNotFoundException sets the
        // flag for good, so later calls skip the lookup and return null, while other lookup errors
        // are wrapped in a RuntimeException.
        val constructor: Constructor<*>? = synchronized(missing) {
            if (!(callback as AtomicBoolean).get()) {
                try {
                    (owner as ExtensionConstructorSupplier).getConstructor()
                } catch (e: ClassNotFoundException) {
                    (callback as AtomicBoolean).set(true)
                    null
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            } else {
                null
            }
        }
        if (constructor == null) {
            return null
        }
        try {
            // The arguments go straight to the constructor, which is looked up again on each call;
            // any failure becomes an IllegalStateException.
            return constructor.newInstance(*args) as ContainerExtractor
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    /**
     * Gives each distinct key a sequential index from the shared counter, so "a" gets 0, "b" gets
     * 1 and "a" again gets 0.
     */
    fun indexOf(key: String): Int {
        val indices = owner as ConcurrentHashMap<String, Int>
        val existing = indices[key]
        if (existing != null) {
            return existing
        }
        // The recheck under the map's monitor ensures the counter advances only once per new key.
        synchronized(indices) {
            val again = indices[key]
            if (again != null) {
                return again
            }
            val index = (callback as AtomicInteger).getAndIncrement()
            indices.putIfAbsent(key, index)
            return index
        }
    }

    /**
     * Looks up a string resource by name in the package held in callback; getIdentifier returns 0
     * when no such resource exists, which gives null.
     */
    fun readStringResource(name: String): String? {
        val packageName = callback as String
        val resources = owner as Resources
        val identifier = resources.getIdentifier(name, "string", packageName)
        if (identifier == 0) {
            return null
        }
        return resources.getString(identifier)
    }

    /**
     * True when either set holds at least one key.
     */
    fun isNotEmpty(): Boolean =
        !((callback as TrackedKeySet).keys.isEmpty() && (owner as TrackedKeySet).keys.isEmpty())

    @Throws(IOException::class)
    override fun read(stream: InputStream, length: Int) {
        // position[0] is a shared write cursor into owner's byte array, so successive reads append
        // after each other; the stream is closed even when the read throws.
        val position = callback as IntArray
        try {
            stream.read(owner as ByteArray, position[0], length)
            position[0] += length
        } finally {
            stream.close()
        }
    }

    /** Flag 4 takes the pre-info, flag 8 the post-info; the record is recycled once neither is left. */
    fun popInfo(holder: ItemHolder, flag: Int): ItemInfo? {
        val records = owner as IndexedMap
        val index = records.indexOfKey(holder)
        // A holder with no record yields null.
        if (index < 0) {
            return null
        }
        val record = records.valueAt(index) as ItemRecord?
        if (record != null) {
            val flags = record.flags
            // If the requested bit is not set, nothing changes and null is returned.
            if ((flags and flag) != 0) {
                record.flags = flags and flag.inv()
                val remaining = record.flags
                val info: ItemInfo?
                if (flag == 4) {
                    info = record.preInfo
                } else {
                    if (flag != 8) {
                        throw IllegalArgumentException("Must provide flag PRE or POST")
                    }
                    info = record.postInfo
                }
                // 0xc covers bits 4 and 8, and bit 1 does not count. With flags 12, popping 4
                // leaves 8 and keeps the record; popping 8 next leaves 0, so the record is cleared
                // and returned to the pool after its info was read.
                if ((remaining and 0xc) == 0) {
                    records.removeAt(index)
                    record.flags = 0
                    record.preInfo = null
                    record.postInfo = null
                    ItemRecord.pool.release(record)
                }
                return info
            }
        }
        return null
    }

    /**
     * Undoes acquireCrossProcessLock by releasing the lock and then closing the channel; an
     * IOException is logged, not thrown.
     */
    fun releaseLock() {
        try {
            (callback as FileLock).release()
            (owner as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    /**
     * Clears only bit 1 and leaves other bits as they are; a holder without a record is ignored.
     */
    fun clearDisappearedFlag(holder: ItemHolder) {
        val record = (owner as IndexedMap)[holder] as ItemRecord? ?: return
        record.flags = record.flags and 1.inv()
    }

    /**
     * Scans from the end for the slot that holds this exact holder instance. It marks that slot
     * DELETED and sets the garbage flag, and it stops after the first match. The holder's record
     * is then removed from the map, cleared and returned to the pool.
     */
    fun removeRecord(holder: ItemHolder) {
        val array = callback as LongIndexedArray
        var i = array.size() - 1
        while (i >= 0) {
            if (holder !== array.valueAt(i)) {
                i--
                continue
            }
            val values = array.values
            val deleted = IndexedArrays.DELETED
            if (values[i] !== deleted) {
                values[i] = deleted
                array.garbage = true
            }
            break
        }
        val record = (owner as IndexedMap).remove(holder) as ItemRecord?
        if (record != null) {
            record.flags = 0
            record.preInfo = null
            record.postInfo = null
            ItemRecord.pool.release(record)
        }
    }

    /**
     * Opens the value through SupportUtil with the context and string held in the slots, and
     * always reports the value as handled.
     */
    override fun handle(value: String): Boolean {
        val config = SupportUtil.config
        val helper = AdRuntime.instance.helper
        SupportUtil.open(owner as Context, callback as String, value)
        return true
    }
}
