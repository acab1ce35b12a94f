/*
 * Routes every value a flow emits through one branch chosen by the integer kind fixed at
 * construction, so one class serves many unrelated flow stages. delegate and context are untyped
 * and cast inside each branch, so a wrong pairing fails with ClassCastException only at the first
 * emit. Most branches turn the value into something else and forward it to delegate as a
 * FlowCollector. Others write into shared objects, such as the last content result, the last
 * throttle time or a counter, or they launch a coroutine job. Kinds 11 and 25 to 28 call the
 * helper methods below.
 */
package app.flow2

import Z7.D1_2
import account.Account
import actions.ItemActions
import telmeto.userprofile.UserProfileFlag
import telmeto.userprofile.UserProfileLocal
import adformats.FallbackAdFormat
import adformats.PrimaryAdFormat
import adlayout.adSectionFor
import ads.AdsShowcaseEmpty
import ads.AdsShowcaseLoader
import ads.AdsShowcaseReady
import adslots.AdSlot
import analytics.screenName
import android.content.Context
import appearance.ThemeSettings
import canvas.CanvasTarget
import catalog.CatalogEntry
import clock.AppClock
import collection.CollectionLoader
import config.ConfigEvent
import config.ConfigLoaded
import config.ConfigUnavailable
import configsync.ConfigTracker
import connectivity.ConnectivityMonitor
import content.ContentCache
import content.ContentDownloader
import content.ContentError
import content.ContentLoaded
import content.ContentResult
import download.DownloadEvent
import download.DownloadFailed
import download.DownloadFinished
import download.DownloadRunning
import download.DownloadStatus
import downloadkeys.DownloadKey
import downloadui.DownloadItemState
import downloadui.DownloadProgressFormatter
import editor.EditorChange
import editor.EditorStore
import formatting.formatTemplate
import imageformat.ImageFormat
import imageformat.ImageFormatSettings
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import loadstate.LoadFailure
import loadstate.LoadInProgress
import loadstate.LoadState
import loadstate.LoadSuccess
import network.NetworkStatus
import origin.SelectionOrigin
import palette.PaletteChoice
import palette.PaletteDefaults
import panels.PanelController
import prefs.SummaryPreferences
import presets.SectionPresets
import app.download.DownloadProgress
import remote.RemoteContent
import rows.RowController
import screen.PanelRefreshJob
import screen.RowRefreshJob
import screen.ScreenSpec
import selection.SelectionItem
import selection.SelectionMapper
import showcase.ShowcaseContent
import showcase.ShowcaseItemSelected
import sorting.FeaturedItemComparator
import source.WallpaperSource
import stateutils.valueOrNull
import summary.SummaryRefreshJob
import summary.SummarySources
import summary.SummaryState
import summary.SummaryViewModel
import texts.textOf
import theme.ThemeController
import throttle.ThrottledTrigger
import users.UserRepository
import util.featuredItemsOf
import util.offerValue
import wallpaper.WallpaperEntry

/**
 * kind picks one branch for the collector's whole life. In most branches delegate is the
 * downstream collector and context holds the helper, but some branches use them the other way
 * round: kind 4 casts delegate to a list, and kinds 5 and 6 launch in the scope held by delegate.
 */
class KindedFlowCollector(
    val kind: Int,
    val delegate: Any?,
    val context: Any?,
) : FlowCollector<Any?> {

    /**
     * Called for every kind-28 emission, and the emitted value is ignored. It suspends until the
     * categories and types flows each give their first value, copies their names into the
     * preferences, updates the two state holders, clears isRefreshing and then launches
     * SummaryRefreshJob in the view model's scope.
     */
    suspend fun refreshSummary() {
        val state = (delegate as SummaryViewModel).state as SummaryState
        val holder = context as SummarySources
        val cat = holder.categories.first() as CatalogEntry?
        val type = holder.types.first() as CatalogEntry?
        val settings = state.preferences as SummaryPreferences
        // A null entry is stored as an empty name, so the preference never holds null.
        settings.selectedCategory.value = cat?.name.orEmpty()
        settings.selectedType.value = type?.name.orEmpty()
        settings.currentEntry.value = state.entrySource.current()?.name.orEmpty()
        state.categoryState.update(cat)
        state.typeState.update(type)
        state.isRefreshing = false
        val self = delegate as SummaryViewModel
        val execution = SummaryRefreshJob(self, null)
        (self.scope as CoroutineScope).launch(block = execution)
    }

    /**
     * Keeps only WallpaperEntry elements and wraps each one as SelectionItem(entry, true, false).
     * A null list, or one with no such entries, is forwarded as null and not as an empty list:
     * [entry, "x"] gives one item, and ["x"] gives null.
     */
    private suspend fun buildSelectionItems(value: Any?) {
        val downloads = value as List<*>?
        val result = downloads?.filterIsInstance<WallpaperEntry>()?.let { ids ->
            val adapter = context as SelectionMapper
            ids.map { element -> SelectionItem(element, true, false) }.takeIf { it.isNotEmpty() }
        }
        val delegateCollector = delegate as FlowCollector<Any?>
        delegateCollector.emit(result)
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Only FeedLoaded is reordered. Any other FeedResult passes through unchanged.
                var response = value as FeedResult
                val config = (context as FeedRepository).settings
                if (response is FeedLoaded) {
                    val list = response.items
                    // If featuredItemsOf gives null, the featured part is empty and the feed holds
                    // only the shuffled non-featured items.
                    val seed = featuredItemsOf(list) ?: emptyList()
                    val others = list.filter { it !is FeaturedFeedItem }
                    // Featured items come first, ordered by weight; the rest are shuffled within each weight.
                    val featuredGroups = seed.groupBy { it.ranking.weight }
                    // Weights are sorted in ascending natural order, so featured weights {3, 1}
                    // give every weight-1 item before any weight-3 item. Within a weight,
                    // FeaturedItemComparator(4) decides the order.
                    val designs = featuredGroups.keys.sortedWith(naturalOrder()).flatMap { weight ->
                        featuredGroups[weight]?.sortedWith(FeaturedItemComparator(4)) ?: emptyList()
                    }
                    val otherGroups = others.groupBy { it.ranking.weight }
                    val templates = otherGroups.keys.sortedWith(naturalOrder()).flatMap { weight ->
                        otherGroups[weight]?.shuffled(config.randomProvider.random()) ?: emptyList()
                    }
                    response = FeedLoaded(designs + templates)
                }
                (delegate as FlowCollector<Any?>).emit(response)
            }
            1 -> {
                // context is a function applied to every value, and its result is forwarded even
                // when it is null.
                val block = context as (Any?) -> Any?
                val transform = block.invoke(value)
                (delegate as FlowCollector<Any?>).emit(transform)
            }
            2 -> {
                val newStatus = value as NetworkStatus
                (delegate as ConnectivityMonitor).lastStatus = newStatus
                offerValue(context as ProducerScope<NetworkStatus>, newStatus)
            }
            3 -> {
                val content = value as ShowcaseContent
                val resolver = (context as AdsShowcaseLoader).builder
                val ids = content.wallpapers
                // A showcase with null wallpapers becomes AdsShowcaseEmpty. An empty list still
                // goes through the section builder.
                val resolved = if (ids == null) {
                    AdsShowcaseEmpty
                } else {
                    val orientation = resolver.headerSource.header()
                    val sections = ids.map {
                        resolver.itemMapper.toItem(it, false, WallpaperSource.ShowcaseAdsWallpaper)
                    }
                    var viewSpec = resolver.sectionBuilder.build(sections, SectionPresets.leading, SectionPresets.trailing)
                    // The extra section goes right after the first one unless the second one already holds an AdSlot.
                    val showCanDetail = viewSpec.size > 1 && viewSpec[1].content !is AdSlot
                    // The primary ad format is asked for first, and the fallback format is used
                    // only when that gives null.
                    val canDetailSpec = (
                        resolver.adPlacements.adSectionFor(1, PrimaryAdFormat)
                            ?: resolver.adPlacements.adSectionFor(1, FallbackAdFormat)
                        )
                    if (showCanDetail) {
                        // With sections [A, B, C] the result is [A, ad, B, C]. With a single
                        // section, or when the second section already holds an AdSlot, nothing is
                        // inserted.
                        viewSpec = viewSpec.take(1) + canDetailSpec!! + viewSpec.drop(1)
                    }
                    AdsShowcaseReady(
                        ScreenSpec(orientation, viewSpec, null, screenName(resolver.screenOwner, "Ads Showcase")),
                    )
                }
                (delegate as FlowCollector<Any?>).emit(resolved)
            }
            4 -> {
                val event = value as G7.i_2
                // Each G7.d_2 is added to the list and each G7.e_2 removes its a. context then
                // gets true while the list holds anything and false once it is empty.
                val tracker = delegate as ArrayList<Any?>
                when (event) {
                    is G7.d_2 -> tracker.add(event)
                    is G7.e_2 -> tracker.remove(event.a)
                }
                (context as c8.V_2).setValue(!tracker.isEmpty())
            }
            5 -> {
                // Each emission launches a new RowRefreshJob. The value itself is not read.
                val safeRow = context as RowController
                (delegate as CoroutineScope).launch(block = RowRefreshJob(safeRow, null))
            }
            6 -> {
                // Each emission launches a new PanelRefreshJob in delegate's scope, whatever the
                // value is.
                val panel = context as PanelController
                (delegate as CoroutineScope).launch(block = PanelRefreshJob(panel, null))
            }
            7 -> {
                var result = value as ContentResult
                val outcome = context as ContentCache
                // A ContentLoaded replaces the cached result. A later ContentError is swapped for
                // that cached result, so Loaded(x) followed by Error gives Loaded(x) twice. An
                // error before any success is forwarded as it is.
                when (result) {
                    is ContentLoaded -> outcome.lastLoaded = result
                    is ContentError -> {
                        val cached = outcome.lastLoaded
                        if (cached != null) {
                            result = cached
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                (delegate as FlowCollector<Any?>).emit(result)
            }
            8 -> {
                val progress = value as DownloadEvent
                val outcome = context as ContentDownloader
                val output = delegate as FlowCollector<Any?>
                // Only a finished or failed download produces content. Every other event, such as
                // a running one, is forwarded as null.
                val instant: Any? = if (progress is DownloadFinished) {
                    try {
                        // The bytes are decoded as UTF-8 before parsing. Only
                        // SerializationException is turned into a ContentError, and any other
                        // exception from the reader or parser ends the flow.
                        val file = outcome.reader.read(progress.handle)
                        if (file == null) {
                            ContentError("Failed to parse network content")
                        } else {
                            ContentLoaded(RemoteContent.parse(String(file.bytes, Charsets.UTF_8)))
                        }
                    } catch (e: SerializationException) {
                        ContentError("Error parsing network content: ${e.message}")
                    }
                } else if (progress is DownloadFailed) {
                    ContentError("Download error: ${progress.reason}")
                } else {
                    null
                }
                output.emit(instant)
            }
            9 -> {
                val inSet = context as CollectionLoader
                val db = inSet.store.filter
                // The value is ignored. Each emission builds a new state from the store's current
                // filter.
                val query = inSet.stateFactory.create(db, null, true, ItemActions(2))
                (delegate as FlowCollector<Any?>).emit(query)
            }
            10 -> {
                val state = value as PaletteChoice
                val flow = context as PaletteDefaults
                // The incoming choice is used only for its isDark flag. What is forwarded is the
                // current dark or light default.
                val key = if (state.isDark) flow.dark.value as PaletteChoice else flow.light.value as PaletteChoice
                (delegate as FlowCollector<Any?>).emit(key)
            }
            11 -> handleUpdate(value as ConfigEvent)
            12 -> {
                val incomingId = (value as u8.b_2).a
                val ourDesignId = delegate as B7.d_2
                // When both ids pass j6.a_2.k and their u8.b_2.e results differ, U7.C_2 is
                // launched in context's scope. Otherwise the incoming id is written straight into
                // ourDesignId through e.
                if (j6.a_2.k((ourDesignId.d() as u8.b_2).a) && j6.a_2.k(incomingId) &&
                    u8.b_2.e((ourDesignId.d() as u8.b_2).a) != u8.b_2.e(incomingId)
                ) {
                    (context as CoroutineScope).launch(block = U7.C_2(ourDesignId, incomingId, null))
                } else {
                    ourDesignId.e(u8.b_2(incomingId))
                }
            }
            13 -> {
                // Lets a value through only when enough time has passed since the last one let through.
                val input = context as ThrottledTrigger
                val now = AppClock.now()
                // The timestamp is updated only when a value goes through, so values that keep
                // arriving faster than MIN_INTERVAL pass at most once per MIN_INTERVAL.
                val shouldThrottle = now - input.lastEmitTime >= ThrottledTrigger.MIN_INTERVAL.inWholeMilliseconds
                // The test is >=, so a value arriving exactly MIN_INTERVAL after the last one let
                // through passes, and one arriving a millisecond earlier is dropped.
                if (shouldThrottle) {
                    input.lastEmitTime = now
                    (delegate as FlowCollector<Any?>).emit(value)
                }
            }
            14 -> {
                val state = value as LoadState
                // Failures and in-progress states are dropped. When a success is forwarded, the
                // whole LoadState is sent, not the profile.
                if (state is LoadSuccess) {
                    val profile = valueOrNull(state) as UserProfileLocal?
                    val account = context as Account
                    // A null profile gives a null userId, so it passes only when the account's
                    // userId is also null.
                    if (profile?.userId == account.userId) {
                        (delegate as FlowCollector<Any?>).emit(value)
                    }
                }
            }
            15 -> {
                val account = value as Account?
                val userId = if (account != null) {
                    val check = context as UserRepository
                    // A null account and a guest account both lead to a null user id downstream.
                    if (!account.isGuest) account.userId else null
                } else {
                    null
                }
                (delegate as FlowCollector<Any?>).emit(userId)
            }
            16 -> {
                val downloading = value as DownloadStatus
                var memos: DownloadProgress? = null
                // Only a running download produces progress, and every other status is forwarded
                // as null to clear it.
                if (downloading is DownloadRunning) {
                    val binding = context as DownloadProgressFormatter
                    val title = textOf(binding.strings.get("downloading"))
                    val strings = binding.strings
                    // The index starts at zero but the text counts from one: index 0 of 5 is shown
                    // as 1 and 5.
                    val current = downloading.index + 1
                    val key = strings.get("downloadingProgressCountTemplate")
                    val total = downloading.total
                    memos = DownloadProgress(
                        title,
                        textOf(formatTemplate(key, current, total)),
                        downloading.progress,
                        total,
                    )
                }
                (delegate as FlowCollector<Any?>).emit(memos)
            }
            17 -> {
                val itemState = value as DownloadItemState
                // Each item state is wrapped in a one-entry map keyed by the DownloadKey held in
                // context.
                val memos = mapOf((context as DownloadKey) to itemState)
                (delegate as FlowCollector<Any?>).emit(memos)
            }
            18 -> {
                val event = value as G7.i_2
                val handler = delegate as Y7.a_2
                when (event) {
                    is G7.m_2 -> {
                        // handler.G is built once from handler.F on the first G7.m_2 and then
                        // reused.
                        var container = handler.G
                        if (container == null) {
                            container = Y7.A_2.a(handler.F)
                            handler.G = container
                            container!!
                        }
                        val hostView = container.a(handler)
                        hostView.b(
                            event,
                            handler.c,
                            handler.J,
                            handler.K,
                            (handler.e.getValue() as v8.t_2).a,
                            (handler.f.getValue() as Y7.h_2).d,
                            handler.L,
                        )
                        // The prepared view is published through handler.H. G7.n_2 and G7.l_2 call
                        // d on it, and they do nothing when H is still null.
                        handler.H.setValue(hostView)
                    }
                    is G7.n_2 -> (handler.H.getValue() as Y7.t_2?)?.d()
                    is G7.l_2 -> (handler.H.getValue() as Y7.t_2?)?.d()
                    else -> handler.b.h(event, context as CoroutineScope)
                }
            }
            19 -> {
                val event = value as G7.i_2
                val state = delegate as Y7.w_2
                if (event is G7.o_2) {
                    // G7.o_2 events go to H0 when state.U is true and to V.a when it is not. All
                    // other events go to layer R.
                    if (state.U) state.H0(event) else state.V.a(event)
                } else {
                    var layer = state.R
                    // R is built from Q and N the first time it is needed, and N8.f_2.m(state)
                    // runs before R is stored.
                    if (layer == null) {
                        layer = H8.u_2(state.Q, state.N)
                        N8.f_2.m(state)
                        state.R = layer
                    }
                    layer.h(event, context as CoroutineScope)
                }
            }
            20 -> {
                val info = value as SelectionItem
                val outcome = ShowcaseItemSelected(context as SelectionOrigin, info)
                (delegate as FlowCollector<Any?>).emit(outcome)
            }
            21 -> {
                val event = value as G7.i_2
                val count = delegate as Ref.IntRef
                // G7.m_2 adds one and G7.n_2 or G7.l_2 takes one away. For the events m, m, l the
                // count goes 1, 2, 1.
                when (event) {
                    is G7.m_2 -> count.element++
                    is G7.n_2 -> count.element--
                    is G7.l_2 -> count.element--
                }
                val value = count.element > 0
                val request = context as D1_2
                // O is written, and N8.f_2.n called, only when the count crosses zero. In the
                // sequence m, m, l only the first event triggers it.
                if (request.O != value) {
                    request.O = value
                    N8.f_2.n(request)
                }
            }
            22 -> {
                val generation = value as String
                val format = if (generation.isNotEmpty()) {
                    // Matching is exact and case-sensitive, so "JPG" or any unknown code throws
                    // and ends the flow.
                    when (generation) {
                        "jpg" -> ImageFormat.Jpg
                        "png" -> ImageFormat.Png
                        "auto" -> ImageFormat.Auto
                        "avif" -> ImageFormat.Avif
                        "webp" -> ImageFormat.Webp
                        else -> throw IllegalArgumentException("Unsupported format code: $generation")
                    }
                } else {
                    (context as ImageFormatSettings).options
                    // An empty code always gives Webp, whatever the settings hold.
                    ImageFormat.Webp
                }
                (delegate as FlowCollector<Any?>).emit(format)
            }
            23 -> {
                var event = value as G7.i_2
                val key = context as a8.A_2
                if (event is G7.m_2) {
                    // Each G7.m_2 is replaced by one built from u8.b_2.g(event.a, key.a), and the
                    // pair is stored in key.b so that later events can find it.
                    val shifted = G7.m_2(u8.b_2.g(event.a, key.a))
                    key.b.put(event, shifted)
                    event = shifted
                } else if (event is G7.l_2) {
                    // A G7.l_2 or G7.n_2 whose a finds a stored entry is rebuilt around that
                    // stored G7.m_2, and the entry is removed. If nothing is found, the event is
                    // forwarded unchanged.
                    val press = key.b.remove(event.a) as G7.m_2?
                    if (press != null) {
                        event = G7.l_2(press)
                    }
                } else if (event is G7.n_2) {
                    val press = key.b.remove(event.a) as G7.m_2?
                    if (press != null) {
                        event = G7.n_2(press)
                    }
                }
                (delegate as FlowCollector<Any?>).emit(event)
            }
            24 -> {
                val key = value as LoadState
                // The result is true only when some flag has key "specialCaseIsDeveloper" with
                // value "true" or "1". Flags that cannot be parsed give false, while failure or
                // loading gives null, so downstream can tell "unknown" apart from "no".
                val isDeveloper: Boolean? = when (key) {
                    is LoadSuccess -> {
                        val flags = UserProfileFlag.parse((key.value as UserProfileLocal).flags)
                        flags != null && flags.any { flag ->
                            flag.key == "specialCaseIsDeveloper" && (flag.value == "true" || flag.value == "1")
                        }
                    }
                    is LoadFailure, is LoadInProgress -> null
                    else -> throw NoWhenBranchMatchedException()
                }
                (delegate as FlowCollector<Any?>).emit(isDeveloper)
            }
            // Kinds 11 and 25 to 28 run in their own methods. Any kind outside 0 to 28 takes the
            // recording branch below.
            25 -> storeResult(value)
            26 -> applyNightMode(value)
            27 -> buildSelectionItems(value)
            28 -> refreshSummary()
            else -> {
                // Records a failure thrown downstream before passing it on.
                try {
                    (delegate as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    (context as Ref.ObjectRef<Throwable?>).element = e
                    // Rethrowing means the flow still ends with the same exception. The ref only
                    // keeps it for code that reads it afterwards.
                    throw e
                }
            }
        }
    }

    /**
     * Each editor change is applied by the EditorStore held in delegate to the canvas target held
     * in context.
     */
    private suspend fun storeResult(value: Any?) {
        val response = value as EditorChange
        val input = context as CanvasTarget
        (delegate as EditorStore).apply(input, response)
    }

    /**
     * The night flag is read from the current configuration at each emission, not stored. uiMode
     * is masked with 0x30 and compared with UI_MODE_NIGHT_YES, and ThemeController.applyTheme
     * receives this flag with the settings.
     */
    private suspend fun applyNightMode(value: Any?) {
        val appLocale = value as ThemeSettings
        // This local context shadows the property and is the same object cast to Context.
        val context = context as Context
        val mode = (context.resources.configuration.uiMode and 0x30) == android.content.res.Configuration.UI_MODE_NIGHT_YES
        ThemeController.applyTheme(delegate as ThemeController, context, appLocale, mode)
    }

    suspend fun handleUpdate(value: ConfigEvent) {
        // KClass.simpleName is null for anonymous classes, so such an event throws
        // IllegalStateException before anything is emitted.
        checkNotNull(value::class.simpleName) { "Class name not found" }
        val output = delegate as FlowCollector<Any?>
        when (value) {
            is ConfigLoaded -> {
                // Downstream receives the loaded event before the tracker changes, and current is
                // written only when the config differs from what it already holds.
                output.emit(value)
                val validated = context as ConfigTracker
                if (validated.current != value.config) {
                    validated.current = value.config
                }
            }
            is ConfigUnavailable -> output.emit(value)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
