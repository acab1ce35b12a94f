/*
 * Adapts a single collector class to many flow operators: each instance holds three untyped slots
 * and an integer kind, and every emit call branches on that kind and casts the slots to the types
 * that branch expects. The typed constructors fill the slots for four of the kinds, and the
 * general constructor takes any slot combination, so a slot's meaning depends on the kind.
 * Stateful kinds keep their state in Ref holders that are shared with the creating code, so it can
 * observe or seed that state. Values go from emit through the chosen branch to the downstream
 * collector, a MutableState, or a launched coroutine.
 */
package app.flow

import account.Account
import accountresult.AccountLoaded
import accountresult.AccountResult
import accountui.AccountViewModel
import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import config.ConfigKey
import config.ConfigValueRepository
import coroutineinternals.threadContextElements
import entries.EmptyEntryState
import entries.EntryState
import entrykeys.EntryKey
import flowinternals.NULL
import flowinternals.withContextUndispatched
import flowoperators.emitAbort
import highlights.Highlight
import highlights.HighlightCatalog
import highlights.HighlightItem
import icons.IconSpec
import inputs.PredicateInputs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import listing.GroupingResolver
import listing.ListingState
import mapping.ItemMapper
import mapping.MappingContext
import mapping.SourceItem
import model.ItemKey
import storage.AccountStore
import swipe.SwipeState
import variant.Variant
import latest.CancelledForNewValueException
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * A FlowCollector shared by several flow operators; [kind] selects the behaviour of [emit]
 * and [input], [state] and [collector] hold the state captured for that behaviour.
 *
 * Kinds 13 to 28 and the default read a config value whenever a value arrives and emit it
 * to the collector held in [input].
 */
@Suppress("UNCHECKED_CAST")
class ConfigValueCollector : FlowCollector<Any?> {

    /**
     * Fixed at construction and read on every emit, so an instance never changes branch; numbers
     * without their own case fall to the Boolean config read.
     */
    val kind: Int
    /**
     * Untyped on purpose: depending on kind it is a downstream collector, a Ref holder, a mapper,
     * a target value, a context or a MutableState.
     */
    val input: Any?
    val state: Any?
    val collector: Any?

    constructor(downstream: FlowCollector<Any?>, emitContext: CoroutineContext) {
        // Captures the thread context elements of the emit context once here, so each emit reuses
        // them instead of computing them again.
        kind = 12
        input = emitContext
        state = threadContextElements(emitContext)
        val emitRef: suspend (Any?) -> Unit = { downstream.emit(it) }
        collector = emitRef
    }

    /**
     * The slots are stored uncast, so a kind paired with slots of the wrong types fails with
     * ClassCastException at the first emit, not here.
     */
    constructor(input: Any?, state: Any?, collector: Any?, kind: Int) {
        this.kind = kind
        this.input = input
        this.state = state
        this.collector = collector
    }

    constructor(
        accumulator: Ref.ObjectRef<Any?>,
        operation: suspend (Any?, Any?) -> Any?,
        downstream: FlowCollector<Any?>,
    ) {
        // The accumulator Ref is shared with the caller, so its starting element is the seed of
        // the running fold.
        kind = 11
        input = accumulator
        state = operation
        collector = downstream
    }

    constructor(
        previousJob: Ref.ObjectRef<Job?>,
        scope: CoroutineScope,
        action: suspend (Any?) -> Unit,
    ) {
        // The previous job Ref starts out as whatever the caller put there; if that is null, the
        // first emit has nothing to cancel.
        kind = 5
        input = previousJob
        state = scope
        collector = action
    }

    constructor(
        matched: Ref.BooleanRef,
        downstream: FlowCollector<Any?>,
        predicate: suspend (Any?) -> Boolean,
    ) {
        // The matched flag is shared and is only set, never cleared, so once it is true the
        // predicate is no longer called.
        kind = 9
        input = matched
        state = downstream
        collector = predicate
    }

    /** Maps [item] with the captured mapper and emits the result. */
    suspend fun emitMapped(item: SourceItem) {
        val mapped = (input as ItemMapper).map(state as MappingContext, item)
        (collector as FlowCollector<Any?>).emit(mapped)
    }

    /**
     * Drags to the anchor of the target value, then settles the current value on the anchor
     * nearest to the reached offset, also when the drag fails.
     */
    suspend fun animateToTarget(anchors: Map<Float, Any?>) {
        try {
            val targetValue = input
            // Matches by equality on the anchor values and takes the first entry that matches, so
            // when two anchors share a value, the map's iteration order picks the offset.
            val targetOffset = anchors.entries.firstOrNull { it.value == targetValue }?.key
                ?: throw IllegalArgumentException("The target value must have an associated anchor.")
            val swipeState = state as SwipeState
            val animationSpec = collector
            swipeState.dragState.drag(MutatePriority.Default) {
                swipeState.animateDrag(this, targetOffset, animationSpec)
            }
        } finally {
            val swipeState = state as SwipeState
            val endOffset = swipeState.offset.value
            // Uses a tolerance of half a unit: with anchors 0f to A and 300f to B, an end offset
            // of 299.7 settles on B, while 150 matches neither and keeps the current value.
            val endValue = anchors.filterKeys { abs(it - endOffset) < 0.5f }.values.firstOrNull()
                ?: swipeState.currentValue.value
            swipeState.currentValue.value = endValue
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // If value is false, the predicate is skipped and the state is set to false
                // without reading source or selection.
                val visible = if (value as Boolean) {
                    val predicate = (collector as State<*>).value as (Any?, Any?) -> Boolean
                    val inputs = state as PredicateInputs
                    predicate(inputs.source.currentValue(), inputs.selection.value)
                } else {
                    false
                }
                (input as MutableState<Boolean>).value = visible
            }

            1 -> emitMapped(value as SourceItem)

            2 -> animateToTarget(value as Map<Float, Any?>)

            3 -> {
                val entryStates = value as Map<EntryKey, EntryState>
                val itemKey = state as ItemKey
                val variant = collector as Variant
                // Entries are keyed by the item key and variant pair; a missing pair yields an
                // EmptyEntryState, so downstream always gets a non-null state.
                val entryState = entryStates[EntryKey(itemKey, variant)]
                    ?: EmptyEntryState(itemKey, variant)
                (input as FlowCollector<Any?>).emit(entryState)
            }

            4 -> {
                val listing = value as ListingState
                // Only the grouping is resolved again; the other eight fields are copied into a
                // new ListingState in their original order.
                val grouping = (state as GroupingResolver).resolve(listing.grouping, collector as ItemKey)
                (input as FlowCollector<Any?>).emit(
                    ListingState(
                        listing.query,
                        listing.filters,
                        listing.sort,
                        grouping,
                        listing.items,
                        listing.sections,
                        listing.status,
                        listing.actions,
                        listing.isRefreshing,
                    )
                )
            }

            5 -> {
                // Cancel the work started for the previous value before starting the new one
                val previousJob = input as Ref.ObjectRef<Job?>
                previousJob.element?.let {
                    it.cancel(CancelledForNewValueException())
                    // Joining waits for the cancelled action to finish, so two actions never run
                    // at once and the new job is stored only after the old one has ended.
                    it.join()
                }
                val action = collector as suspend (Any?) -> Unit
                val scope = state as CoroutineScope
                // UNDISPATCHED runs the action in the caller's thread until its first suspension,
                // so the work starts before emit returns.
                previousJob.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    action(value)
                }
            }

            6 -> {
                val itemKey = state as ItemKey
                val highlights = (value as List<Highlight>).filter { it.itemKeys.contains(itemKey) }
                val catalog = collector as HighlightCatalog
                // Each labels entry is read as a Pair of icon and text; highlights without a label
                // are dropped, and an empty result is sent as null instead of an empty list.
                val items = highlights.mapNotNull { highlight ->
                    val entry = (catalog.labels.value as Map<*, *>)[highlight.id] as Pair<*, *>?
                    entry?.let { HighlightItem(highlight.id, it.second as String, it.first as IconSpec) }
                }
                (input as FlowCollector<Any?>).emit(items.ifEmpty { null })
            }

            7 -> {
                val result = value as AccountResult
                val account = if (result is AccountLoaded) result.account else null
                val store = state as AccountStore
                val viewModel = collector as AccountViewModel
                if (account == null) {
                    // The handler runs only when the load gave no account and nothing is stored;
                    // an account is still emitted, even if null.
                    if ((store.serializedAccount.value as CharSequence).isEmpty()) {
                        viewModel.missingAccountHandler.handle()
                    }
                } else {
                    viewModel.account.value = account
                    // Persisting the JSON means later emits that give no account see a non-empty
                    // stored string and do not call the handler.
                    store.serializedAccount.value = Account.json.encodeToString(Account.serializer(), account)
                }
                (input as FlowCollector<Any?>).emit(account)
            }

            8 -> {
                // Emits only values that differ from the previous one
                val previousValue = state as Ref.ObjectRef<Any?>
                val lastValue = previousValue.element
                // While the Ref holds the NULL marker, the value passes without an equality check;
                // after that, values equal to the last one are dropped.
                if (lastValue === NULL || lastValue != value) {
                    previousValue.element = value
                    (collector as FlowCollector<Any?>).emit(value)
                }
            }

            9 -> {
                // Drops values while the predicate holds, then passes everything through
                val matched = input as Ref.BooleanRef
                val downstream = state as FlowCollector<Any?>
                if (matched.element) {
                    downstream.emit(value)
                } else if (!(collector as suspend (Any?) -> Boolean)(value)) {
                    matched.element = true
                    downstream.emit(value)
                }
            }

            10 -> {
                val counter = input as Ref.IntRef
                val consumed = ++counter.element
                val downstream = state as FlowCollector<Any?>
                if (consumed >= 1) {
                    emitAbort(downstream, value, collector)
                } else {
                    downstream.emit(value)
                }
            }

            11 -> {
                val accumulator = input as Ref.ObjectRef<Any?>
                // Runs a fold and emits each step: with a sum operation and a seed of 0, the
                // values 1, 2 and 4 emit 1, 3 and 7.
                accumulator.element = (state as suspend (Any?, Any?) -> Any?)(accumulator.element, value)
                (collector as FlowCollector<Any?>).emit(accumulator.element)
            }

            12 -> withContextUndispatched(
                input as CoroutineContext,
                value,
                state,
                collector as suspend (Any?) -> Unit,
            )

            13, 14, 15, 16, 17 -> emitConfigValue<Boolean>()

            18, 19, 20, 21, 22, 23 -> emitConfigValue<String>()

            24, 25, 26 -> emitConfigValue<Boolean>()

            27 -> emitConfigValue<Double>()

            28 -> emitConfigValue<Long>()

            else -> emitConfigValue<Boolean>()
        }
    }

    /** Reads the config value of type [T] for the captured key and emits it. */
    private suspend inline fun <reified T> emitConfigValue() {
        val source = (state as ConfigValueRepository).source
        val type = T::class
        val key = collector as ConfigKey
        val result: T = when {
            // T is reified, so the branch is fixed per inlined call: kind 27 reads getDouble and
            // kind 28 reads getLong, while Int and any other type throw before anything is
            // emitted.
            type == Boolean::class -> source.getBoolean(key) as T
            type == String::class -> source.getString(key) as T
            type == Long::class -> source.getLong(key) as T
            type == Double::class -> source.getDouble(key) as T
            type == Int::class -> throw IllegalArgumentException(
                "[ConfigValueRepository] Int is not supported, use Long instead"
            )
            else -> throw IllegalArgumentException(
                "[ConfigValueRepository] Unhandled class: ${T::class.simpleName}"
            )
        }
        (input as FlowCollector<Any?>).emit(result)
    }
}
