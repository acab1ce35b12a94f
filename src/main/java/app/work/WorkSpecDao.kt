/*
 * Serves many unrelated roles from one class: the integer kind and the constructor used pick the
 * role, and the two untyped slots first and second hold that role's collaborators. Each method
 * casts those slots to the types its own role needs, so it works only on an instance built by the
 * matching constructor. The roles include dependency lookups against a work database, a
 * per-content-type slot reuse policy, a timestamp search over peeked stream bytes, lock-guarded
 * access to a token registry, emoji support for an EditText, retry handling for failed trigger
 * registrations, task continuations, and string splitting. For kind 4 the instance acts as a
 * string pair in equals, hashCode and toString, and other kinds fall back to identity.
 */
package app.work

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.util.SparseIntArray
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import bits.Bits
import callbacks.TableCallback
import collection.MutableVector
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GetTokenResult
import common.ValueHolder
import compat.ContextStarter
import database.SqlQuery
import dispatch.EventRunnable
import emoji.EmojiInputConnection
import emoji.EmojiKeyListener
import emoji.EmojiTextWatcher
import emojicompat.EmojiManager
import fetch.Fetcher
import fetch.SourceResult
import headers.Headers
import layout.SlotIdsSet
import layout.SlotReusePolicy
import lazylist.ItemContentFactory
import lookup.ValueLookup
import measurement.Flags
import measurement.Logger
import measurement.MeasurementHost
import measurement.RetryTask
import measurement.TriggerScheduler
import measurement.TriggerUri
import media.PackTimestampReader
import mediautil.ByteArrays
import mediautil.ParsableBytes
import mediautil.TimestampAdjuster
import messaging.IndexedWriter
import messaging.MessagingExecutors
import messaging.ResultMapper
import messaging.RpcClient
import modifier.ModifierNode
import net.RequestUrl
import node.DelegatingNode
import node.GlobalPositionAwareNode
import node.LayoutNode
import node.NodeUtils
import origin.DataOrigin
import pairs.ValuePair
import playback.PlaybackEvent
import resources.Styleables
import seek.ExtractorInput
import seek.SearchResult
import seek.TimestampSeeker
import sink.ValueSink
import splitting.SplitStrategy
import storage.FilePath
import storage.FileSystem
import storage.Storage
import support.StateHolder
import sync.MutexFactory
import text.CharIs
import text.CharMatchers
import text.SplitIterator
import textinput.EmojiHelper
import tokens.TokenRegistry
import v4.HeadersBuilder
import workstate.StartStopToken
import java.util.Collections

class WorkSpecDao : SlotReusePolicy, Continuation<Any?, Any?>, ValueLookup, Fetcher, TimestampSeeker, ValueSink {

    /**
     * Chooses the branch taken in equals, hashCode, toString and then; most constructors set a
     * fixed value, for example 0 for the database role and 5 for the content-factory role.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Primary collaborator, whose type depends on the role, for example a WorkDatabase_Impl, an
     * ItemContentFactory, a TimestampAdjuster or a TokenRegistry.
     */
    @JvmField
    var first: Any? = null

    /**
     * Secondary collaborator or scratch state, for example the insert adapter, the per-type count
     * map, the parse buffer or the lock object.
     */
    @JvmField
    var second: Any? = null

    /**
     * Kind 6 gets a new mutex and a LinkedHashMap, and kind 7 gets a LayoutNode vector with
     * initial capacity 16; any other kind gets two SparseIntArrays, and invalidateSpanIndexCache
     * clears the first of them.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            6 -> {
                first = MutexFactory.newMutex()
                second = LinkedHashMap<Any?, Any?>()
            }
            7 -> first = MutableVector<LayoutNode>(arrayOfNulls(16))
            else -> {
                first = SparseIntArray()
                second = SparseIntArray()
            }
        }
    }

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    // Takes the two values in reverse order.
    constructor(kind: Int, second: Any?, first: Any?, marker: Boolean) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    /**
     * Leaves first and second null, so any method that casts or dereferences them cannot be used
     * on such an instance.
     */
    constructor(kind: Int, marker: Boolean) {
        this.kind = kind
    }

    /**
     * Slot reuse role: getSlotsToRetain and areCompatible ask the factory for content types, and
     * second is the count map that getSlotsToRetain rebuilds on every call.
     */
    constructor(contentFactory: ItemContentFactory) {
        kind = 5
        first = contentFactory
        second = LinkedHashMap<Any?, Any?>()
    }

    /**
     * The holder's first must be a RequestUrl and its second a Headers, or the casts throw
     * ClassCastException; the headers are wrapped in a HeadersBuilder.
     */
    constructor(holder: ValueHolder) {
        kind = 8
        first = holder.first as RequestUrl
        val headers = holder.second as Headers
        second = HeadersBuilder(headers)
    }

    /**
     * The fresh plain object in second serves only as the monitor that contains, remove, removeAll
     * and tokenFor synchronize on, so every registry access made through this instance is
     * serialized.
     */
    constructor(tokens: TokenRegistry) {
        kind = 12
        first = tokens
        second = Any()
    }

    /**
     * Kind 21 keeps the context exactly as passed; any other kind keeps the application context
     * plus a new StateHolder.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            21 -> first = context
            else -> {
                val holder = StateHolder(6, false)
                first = context.applicationContext
                second = holder
            }
        }
    }

    /**
     * The helper's state wraps the EditText in a ValueHolder; onCreateInputConnection reads the
     * EditText back from that holder, and setEnabled reads the holder's second as the
     * EmojiTextWatcher.
     */
    constructor(editText: EditText) {
        kind = 19
        first = editText
        val helper = EmojiHelper()
        helper.state = ValueHolder(editText)
        second = helper
    }

    /**
     * Database role used by getDependentWorkIds; second holds a DependencyInsertAdapter built over
     * the same database.
     */
    constructor(database: WorkDatabase_Impl) {
        kind = 0
        first = database
        second = DependencyInsertAdapter(database, 0)
    }

    /**
     * Seeking role: second is the scratch buffer that searchForTimestamp refills on each call and
     * onSeekFinished empties.
     */
    constructor(timestampAdjuster: TimestampAdjuster) {
        kind = 17
        first = timestampAdjuster
        second = ParsableBytes()
    }

    constructor(tables: Array<String>, callback: TableCallback) {
        kind = 2
        second = callback
        kind = 2
        first = tables
    }

    /**
     * Opens the path held in second on the file system held in first, buffers the source and
     * reports it with the default data origin.
     */
    override suspend fun fetch(): Any {
        val path = second as FilePath
        val source = Storage.buffer((first as FileSystem).source(path))
        val origin = DataOrigin.DEFAULT
        return SourceResult(source, origin)
    }

    // Keeps at most seven slots of each content type for reuse.
    override fun getSlotsToRetain(slotIds: SlotIdsSet) {
        // The counts are cleared on each call, so the limit of seven applies per pass; removing an
        // id from slotIds is what marks its slot as not retained.
        val counts = second as LinkedHashMap<Any?, Int>
        counts.clear()
        val iterator = slotIds.ids.iterator()
        while (iterator.hasNext()) {
            val slotId = iterator.next()
            // Types are compared as map keys, so ids whose factory type is null share a single
            // count as well.
            val contentType = (first as ItemContentFactory).getContentType(slotId)
            val storedCount = counts[contentType]
            var count: Int
            if (storedCount != null) {
                count = storedCount
            } else {
                count = 0
            }
            // The check comes before the increment: with nine ids of one type the first seven
            // raise the count to 7, and the eighth and ninth are removed.
            if (count == 7) {
                iterator.remove()
                continue
            }
            count++
            counts[contentType] = count
        }
    }

    /**
     * Peeks up to 20000 bytes from the current position without consuming them, scans for the
     * 4-byte value 442 and reads the timestamp that follows each hit, adjusted through first. It
     * returns type -1 with the first timestamp when that timestamp is already past the target, and
     * type 0 with a position on a near hit or an overshoot. If every timestamp stays below the
     * target it returns type -2 with the last one, and it returns NO_TIMESTAMP when none is read.
     */
    override fun searchForTimestamp(input: ExtractorInput, targetTimestamp: Long): SearchResult {
        val startPosition = input.position
        // For example, with length 50000 and position 45000 it peeks 5000 bytes; at position 0 it
        // peeks the full 20000.
        val bytesToSearch = Math.min(20000L, input.length - startPosition).toInt()
        val buffer = second as ParsableBytes
        buffer.reset(bytesToSearch)
        input.peekFully(buffer.data, 0, bytesToSearch, false)
        // Offset in the buffer where the last fully skipped pack ended; it is used only for the
        // type -2 result.
        var lastPackEnd = -1
        var lastPackStart = -1
        // The value -9223372036854775807 serves throughout as the marker for no timestamp, both
        // from the reader and for this variable.
        var lastTimestamp = -9223372036854775807L
        while (buffer.bytesLeft() >= 4) {
            val data = buffer.data
            // When the value is not 442, the scan moves on one byte at a time until it finds the
            // next occurrence.
            if (Bits.peekInt(buffer.position, data) != 442) {
                buffer.skipBytes(1)
                continue
            }
            buffer.skipBytes(4)
            val packTimestamp = PackTimestampReader.readTimestamp(buffer)
            // A pack whose timestamp cannot be read is still skipped below but leaves
            // lastTimestamp unchanged.
            if (packTimestamp != -9223372036854775807L) {
                val timestamp = (first as TimestampAdjuster).adjust(packTimestamp)
                // When the very first timestamp already passes the target, the target lies before
                // this window, so the result carries that timestamp instead of a position.
                if (timestamp > targetTimestamp) {
                    if (lastTimestamp == -9223372036854775807L) {
                        return SearchResult(-1, timestamp, startPosition)
                    }
                    return SearchResult(0, -9223372036854775807L, startPosition + lastPackStart)
                }
                // A timestamp within 100000 below the target counts as a hit: with target 1000000,
                // the timestamp 950000 returns here, while 850000 keeps scanning.
                if (100000L + timestamp > targetTimestamp) {
                    val packPosition = startPosition + buffer.position
                    return SearchResult(0, -9223372036854775807L, packPosition)
                }
                lastPackStart = buffer.position
                lastTimestamp = timestamp
            }
            val limit = buffer.limit
            // Skips the rest of the pack; on truncated data jumps to the end of the buffer.
            run skipPack@{
                // The 10 bytes are the 9 skipped bytes plus the byte whose low three bits give a
                // stuffing length from 0 to 7.
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(limit)
                } else {
                    buffer.skipBytes(9)
                    val stuffingLength = buffer.readUnsignedByte() and 7
                    if (buffer.bytesLeft() < stuffingLength) {
                        buffer.setPosition(limit)
                    } else {
                        buffer.skipBytes(stuffingLength)
                        if (buffer.bytesLeft() >= 4) {
                            val headerData = buffer.data
                            // An optional block tagged 443 follows: its 4-byte code, then a 2-byte
                            // length, then a body of that length, which is skipped.
                            if (Bits.peekInt(buffer.position, headerData) == 443) {
                                buffer.skipBytes(4)
                                val headerLength = buffer.readUnsignedShort()
                                if (buffer.bytesLeft() < headerLength) {
                                    buffer.setPosition(limit)
                                    return@skipPack
                                }
                                buffer.skipBytes(headerLength)
                            }
                            while (buffer.bytesLeft() >= 4) {
                                val packetData = buffer.data
                                val startCode = Bits.peekInt(buffer.position, packetData)
                                // Packet skipping stops at the next 442, at 441, or at any 4-byte
                                // value whose upper 24 bits are not 1.
                                if (startCode == 442 || startCode == 441 || startCode ushr 8 != 1) {
                                    break
                                }
                                buffer.skipBytes(4)
                                if (buffer.bytesLeft() < 2) {
                                    buffer.setPosition(limit)
                                    break
                                }
                                val packetLength = buffer.readUnsignedShort()
                                // Clamping to the limit means a packet length that runs past the
                                // buffer ends the scan instead of overflowing.
                                buffer.setPosition(Math.min(buffer.limit, buffer.position + packetLength))
                            }
                        } else {
                            buffer.setPosition(limit)
                        }
                    }
                }
            }
            lastPackEnd = buffer.position
        }
        return if (lastTimestamp != -9223372036854775807L) {
            SearchResult(-2, lastTimestamp, startPosition + lastPackEnd)
        } else {
            SearchResult.NO_TIMESTAMP
        }
    }

    /**
     * Returns null for every key.
     */
    override fun lookup(key: String): Any? {
        return null
    }

    /**
     * Two slots are compatible exactly when the factory reports equal content types; two null
     * types also count as equal.
     */
    override fun areCompatible(slotId: Any?, reusableSlotId: Any?): Boolean {
        val contentFactory = first as ItemContentFactory
        return contentFactory.getContentType(slotId) == contentFactory.getContentType(reusableSlotId)
    }

    /**
     * For kind 4 the instance equals a ValuePair whose first and second match its own strings,
     * with nulls matching nulls; every other kind uses identity.
     */
    override fun equals(other: Any?): Boolean {
        when (kind) {
            4 -> {
                var equal = false
                if (other is ValuePair) {
                    val otherFirst = other.first
                    val first = this.first as String?
                    if (otherFirst == first) {
                        val second = this.second as String?
                        val otherSecond = other.second
                        if (otherSecond == second) {
                            equal = true
                        }
                    }
                }
                return equal
            }
            else -> return super.equals(other)
        }
    }

    /**
     * Replaces the buffer's contents with the shared empty array, so the bytes peeked by the last
     * search are dropped.
     */
    override fun onSeekFinished() {
        val empty = ByteArrays.EMPTY
        val buffer = second as ParsableBytes
        buffer.resetData(empty.size, empty)
    }

    override fun put(value: Any, name: String) {
        // The function in second maps the value to a number, which is truncated to an Int index
        // for the writer in first.
        val index = ((second as Function1<Any?, *>).invoke(value) as Number).toInt()
        (first as IndexedWriter).write(index, name, value)
    }

    fun contains(id: WorkGenerationalId): Boolean {
        // Every registry call locks the same object that was created in the TokenRegistry
        // constructor.
        return synchronized(second!!) {
            (first as TokenRegistry).tokens.containsKey(id)
        }
    }

    /**
     * Kind 4 XORs the two string hashes with null as 0, which matches its equals; for example
     * ("a", "a") hashes to 0.
     */
    override fun hashCode(): Int {
        when (kind) {
            4 -> {
                val first = this.first as String?
                val hash = first?.hashCode() ?: 0
                val second = this.second as String?
                return hash xor (second?.hashCode() ?: 0)
            }
            else -> return super.hashCode()
        }
    }

    /**
     * Returns the ids of all work that depends on prerequisiteId, with one entry per dependency
     * row and an empty list when there are none. The cursor is closed and the query released even
     * if reading throws.
     */
    fun getDependentWorkIds(prerequisiteId: String): ArrayList<String?> {
        // The 1 is the number of arguments, and the single one is bound at index 1 on the next
        // line.
        val query = SqlQuery.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
        query.bindString(1, prerequisiteId)
        val database: WorkDatabase = first as WorkDatabase_Impl
        database.b()
        val cursor = database.m(query, null)
        val list: ArrayList<String?> = try {
            // The list is presized to the cursor's row count.
            val ids = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0))
            }
            ids
        } finally {
            cursor.close()
            query.release()
        }
        return list
    }

    /**
     * Wraps any non-null listener that is neither a NumberKeyListener nor already an
     * EmojiKeyListener; such listeners and null come back unchanged, so wrapping never nests.
     */
    fun getKeyListener(listener: KeyListener?): KeyListener? {
        var keyListener = listener
        if (keyListener !is NumberKeyListener) {
            if (keyListener !is EmojiKeyListener) {
                if (keyListener == null) {
                    keyListener = null
                } else if (keyListener !is NumberKeyListener) {
                    keyListener = EmojiKeyListener(keyListener)
                }
            }
        }
        return keyListener
    }

    // Counts how many groups of the given size the items fill.
    companion object {
        /**
         * Walks the node and every descendant depth-first. Only a node that is in layout state 5,
         * has no pending layout or measure, is not deactivated and is placed notifies its
         * position-aware modifier nodes. Every node visited still has needsOnPositionedDispatch
         * cleared, and the recursion into its children happens regardless.
         */
        @JvmStatic
        fun dispatchHierarchy(layoutNode: LayoutNode) {
            // Notifies nodes with the 0x100 kind bit, then walks the children.
            val delegate = layoutNode.layoutDelegate
            val state = delegate.layoutState
            var index = 0
            if (state == 5 && !delegate.layoutPending && !delegate.measurePending && !layoutNode.isDeactivated && layoutNode.isPlaced()) {
                var node: ModifierNode? = layoutNode.nodes.head as ModifierNode
                // The aggregate set of the head shows whether any node in the chain has the bit,
                // so a chain without it is skipped entirely.
                if ((node!!.aggregateChildKindSet and 0x100) != 0) {
                    while (node != null) {
                        if ((node.kindSet and 0x100) != 0) {
                            var current: ModifierNode? = node
                            var stack: MutableVector<ModifierNode>? = null
                            // Nested delegates are walked without recursion: a single matching
                            // delegate is followed directly, and several are saved on a stack to
                            // be taken one at a time.
                            while (current != null) {
                                if (current is GlobalPositionAwareNode) {
                                    current.onGloballyPositioned(NodeUtils.requireCoordinator(current, 256))
                                } else if ((current.kindSet and 0x100) != 0 && current is DelegatingNode) {
                                    var delegateNode: ModifierNode? = current.delegate
                                    var count = 0
                                    while (delegateNode != null) {
                                        if ((delegateNode.kindSet and 0x100) != 0) {
                                            // On a second match the node held as current moves
                                            // onto the stack beside the new delegate, so no branch
                                            // is lost.
                                            if (++count == 1) {
                                                current = delegateNode
                                            } else {
                                                if (stack == null) {
                                                    stack = MutableVector(arrayOfNulls(16))
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(delegateNode)
                                            }
                                        }
                                        delegateNode = delegateNode.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // Takes the next saved node; the walk of this node ends once
                                // current is null.
                                current = NodeUtils.pop(stack)
                            }
                        }
                        // Stops as soon as no later node in the chain carries the bit.
                        if ((node.aggregateChildKindSet and 0x100) == 0) {
                            break
                        }
                        node = node.child
                    }
                }
            }
            layoutNode.needsOnPositionedDispatch = false
            val children = layoutNode.children()
            val size = children.size
            if (size > 0) {
                val content = children.content
                do {
                    dispatchHierarchy(content[index] as LayoutNode)
                } while (++index < size)
            }
        }

        /**
         * Counts only complete groups: 5 items in groups of 2 give 2, 6 give 3, and 0 items give
         * 0.
         */
        @JvmStatic
        fun countGroups(count: Int, groupSize: Int): Int {
            var filled = 0
            var groups = 0
            for (step in 0 until count) {
                if (++filled == groupSize) {
                    groups++
                    filled = 0
                } else if (filled > groupSize) {
                    groups++
                    filled = 1
                }
            }
            return if (filled + 1 > groupSize) groups + 1 else groups
        }

        /**
         * Builds a kind-13 splitter through the reversed constructor, so second holds the
         * SplitStrategy that splitToList reads and first holds CharMatchers.NONE.
         */
        @JvmStatic
        fun splitOn(separator: Char): WorkSpecDao {
            val matcher = CharIs(separator)
            return WorkSpecDao(13, SplitStrategy(matcher, 20), CharMatchers.NONE, false)
        }
    }

    /**
     * Clears the first SparseIntArray created by the single-kind constructor.
     */
    fun invalidateSpanIndexCache() {
        (first as SparseIntArray).clear()
    }

    fun launchUrl(context: Context, url: Uri) {
        val intent = first as Intent
        // Sets the data on the stored intent itself, so the intent keeps the last URL; second
        // supplies the optional Bundle of start options.
        intent.data = url
        ContextStarter.startActivity(context, intent, second as Bundle?)
    }

    fun loadKeyListenerAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        // Reads from the EditText's styled attributes and recycles the array in finally before the
        // value is applied.
        val array = (first as EditText).context.obtainStyledAttributes(attrs, Styleables.TEXT_VIEW, defStyleAttr, 0)
        val enabled: Boolean
        try {
            // Attribute 14 switches emoji processing; it is on when absent.
            enabled = if (array.hasValue(14)) array.getBoolean(14, true) else true
        } finally {
            array.recycle()
        }
        setEnabled(enabled)
    }

    /**
     * Wraps a non-null connection that is not yet an emoji connection around the stored EditText;
     * null passes through as null.
     */
    fun onCreateInputConnection(connection: InputConnection?, info: EditorInfo): EmojiInputConnection? {
        val helper = second as EmojiHelper
        var inputConnection = connection
        if (inputConnection == null) {
            inputConnection = null
        } else {
            val state = helper.state as ValueHolder
            if (inputConnection !is EmojiInputConnection) {
                inputConnection = EmojiInputConnection(state.first as EditText, inputConnection, info)
            }
        }
        return inputConnection as EmojiInputConnection?
    }

    /**
     * Clears the in-flight flag first. When retries are turned off, it moves on to the queue's
     * next item and logs an error without classifying the failure.
     */
    fun onTriggerFailure(throwable: Throwable) {
        val scheduler = second as TriggerScheduler
        scheduler.checkThread()
        scheduler.triggerInFlight = false
        val host = scheduler.host as MeasurementHost
        if (!host.config.isEnabled(null, Flags.RETRY_TRIGGER_REGISTRATION)) {
            scheduler.processQueue()
            scheduler.zzj().error.log("registerTriggerAsync failed with throwable", throwable)
            return
        }
        // 1: retry soon, 2: retry with growing delay, 3: drop the trigger.
        val failureType: Int
        if (host.config.isEnabled(null, Flags.CLASSIFY_TRIGGER_FAILURES)) {
            val message = throwable.message
            scheduler.lastFailureInBackground = false
            if (message != null) {
                // For example, an IllegalStateException saying "Background start not allowed"
                // yields type 1 and sets lastFailureInBackground, while a SecurityException ending
                // in READ_DEVICE_CONFIG falls through to type 2.
                if (throwable is IllegalStateException || message.contains("garbage collected")
                        || throwable.javaClass.simpleName == "ServiceUnavailableException") {
                    if (message.contains("Background")) {
                        scheduler.lastFailureInBackground = true
                    }
                    failureType = 1
                } else if (throwable is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                    failureType = 3
                } else {
                    failureType = 2
                }
            } else {
                failureType = 2
            }
        } else {
            failureType = 2
        }
        // Maps types 1, 2 and 3 to outcomes 0, 1 and 2.
        val outcome = failureType - 1
        val trigger = first as TriggerUri
        if (outcome != 0) {
            if (outcome != 1) {
                // Dropping the trigger saves its timestamp under its source id in the store,
                // resets the delay to 1 and continues with the queue.
                if (outcome == 2) {
                    val logger = scheduler.zzj()
                    val appId = Logger.arg(host.appIdentity().appId())
                    logger.error.log(appId, "registerTriggerAsync failed. Dropping URI. App ID, Throwable", throwable)
                    val timestamps = scheduler.store().triggerTimestamps()
                    val timestamp = trigger.timestamp
                    timestamps.put(trigger.sourceId, timestamp)
                    scheduler.store().saveTriggerTimestamps(timestamps)
                    scheduler.retryDelaySeconds = 1
                    scheduler.processQueue()
                }
                return
            }
            // Outcome 1 requeues the trigger with a doubling delay: from 1 it schedules 1, 2, 4,
            // 8, 16 and then 32 seconds. The delay is then 64, so the next such failure resets it
            // to 1 and only logs, without scheduling.
            scheduler.pendingTriggers().add(trigger)
            if (scheduler.retryDelaySeconds > 32) {
                scheduler.retryDelaySeconds = 1
                val logger = scheduler.zzj()
                val appId = Logger.arg(host.appIdentity().appId())
                val error = Logger.arg(throwable.toString())
                logger.warning.log(appId, "registerTriggerAsync failed. May try later. App ID, throwable", error)
                return
            }
            val logger = scheduler.zzj()
            val appId = Logger.arg(host.appIdentity().appId())
            val delay = Logger.arg(scheduler.retryDelaySeconds.toString())
            val error = Logger.arg(throwable.toString())
            logger.warning.log("registerTriggerAsync failed. App ID, delay in seconds, throwable", appId, delay, error)
            val delaySeconds = scheduler.retryDelaySeconds
            // The retry task is created once and then reused for later schedules.
            if (scheduler.retryTask == null) {
                scheduler.retryTask = RetryTask(scheduler, host, 0)
            }
            scheduler.retryTask!!.schedule((delaySeconds * 1000).toLong())
            scheduler.retryDelaySeconds = scheduler.retryDelaySeconds shl 1
            return
        }
        // Outcome 0 requeues the trigger and resets the delay to 1 without scheduling a retry.
        val logger = scheduler.zzj()
        val appId = Logger.arg(host.appIdentity().appId())
        val error = Logger.arg(throwable.toString())
        logger.warning.log(appId, "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable", error)
        scheduler.retryDelaySeconds = 1
        scheduler.pendingTriggers().add(trigger)
    }

    fun remove(id: WorkGenerationalId): StartStopToken? {
        // Locks the same object as contains and tokenFor.
        return synchronized(second!!) {
            (first as TokenRegistry).remove(id)
        }
    }

    fun removeAll(workSpecId: String): List<StartStopToken> {
        // Locks the same object as contains and tokenFor.
        return synchronized(second!!) {
            (first as TokenRegistry).removeAll(workSpecId)
        }
    }

    /**
     * Kind 11 returns the incoming task unchanged unless it succeeded with a bundle holding
     * "google.messenger"; in that case it sends the bundle from second and maps the result. Other
     * kinds turn a failure into a failed task, and on success pass the string in first, the token
     * and "apple.com" to the auth API.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            11 -> {
                val client = first as RpcClient
                var result: Task<*> = task
                if (task.isSuccessful) {
                    val bundle = task.result as Bundle?
                    if (bundle != null && bundle.containsKey("google.messenger")) {
                        result = client.send(second as Bundle).onSuccessTask(MessagingExecutors.DIRECT, ResultMapper.INSTANCE)
                    }
                }
                return result
            }
            else -> {
                val resultTask: Task<*>
                if (!task.isSuccessful) {
                    val exception = task.exception
                    // Throws when the failed task has no exception.
                    Preconditions.checkNotNull(exception)
                    resultTask = Tasks.forException<Any?>(exception!!)
                } else {
                    val auth = second as FirebaseAuth
                    val api = FirebaseAuth.zzc(auth)
                    val token = (task.result as GetTokenResult).token
                    Preconditions.checkNotNull(token)
                    val authValue = FirebaseAuth.zzf(auth)
                    resultTask = api.zza(first as String, token!!, "apple.com", authValue)
                }
                return resultTask
            }
        }
    }

    /**
     * Kind 4 prints both strings and kind 8 prints the URL; other kinds use the default form.
     */
    override fun toString(): String {
        return when (kind) {
            4 -> "Pair{" + (first as String?) + " " + (second as String?) + "}"
            8 -> "Request{url=" + (first as RequestUrl?) + "}"
            else -> super.toString()
        }
    }

    /**
     * Does nothing when the state is unchanged. Otherwise it removes any pending init callback
     * from the manager under its write lock, and when enabling it reprocesses the existing text
     * with the current load state.
     */
    fun setEnabled(enabled: Boolean) {
        val watcher = ((second as EmojiHelper).state as ValueHolder).second as EmojiTextWatcher
        if (watcher.enabled != enabled) {
            if (watcher.initCallback != null) {
                val manager = EmojiManager.get()
                val callback = watcher.initCallback
                Checks.checkNotNull(callback, "initCallback cannot be null")
                val lock = manager.lock
                lock.writeLock().lock()
                try {
                    manager.initCallbacks.remove(callback)
                } finally {
                    lock.writeLock().unlock()
                }
            }
            watcher.enabled = enabled
            if (enabled) {
                val loadState = EmojiManager.get().loadState()
                EmojiTextWatcher.processText(watcher.editText, loadState)
            }
        }
    }

    /**
     * The iterator receives this instance along with the strategy; the returned list is
     * unmodifiable.
     */
    fun splitToList(sequence: CharSequence): List<String> {
        val strategy = second as SplitStrategy
        val iterator = SplitIterator(strategy, this, sequence)
        val list = ArrayList<String>()
        while (iterator.hasNext()) {
            list.add(iterator.next() as String)
        }
        return Collections.unmodifiableList(list)
    }

    fun tokenFor(id: WorkGenerationalId): StartStopToken {
        // Locks the same object as contains and remove.
        return synchronized(second!!) {
            (first as TokenRegistry).tokenFor(id)
        }
    }

    fun postEvent(event: PlaybackEvent) {
        // Without a handler the event is dropped; otherwise it is posted to the handler as an
        // EventRunnable of type 4.
        val handler = first as Handler?
        if (handler != null) {
            handler.post(EventRunnable(4, this, event))
        }
    }
}
