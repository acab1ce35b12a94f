/*
 * Receives flow emissions for SettingsViewModel and updates its state, with kind set by the
 * collector the model launches in its init. Kind 0 takes category lists, rebuilds the flat remix
 * list and registers the selection listeners once. Kind 1 takes primary selections and keeps the
 * wallpaper history setting in step as JSON. Other kinds take a number.
 */
package app.wallpaper7

import app.content.id.WallpaperCategoryWithRemixes
import app.content.id.WallpaperRemixParallax
import app.settings8.PlayerSnapshot
import app.ui.util.RenderUtils
import wallpaper.history.OrderedWallpaper
import wallpaper.history.OrderedWallpapers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json

class StateCollector(val model: SettingsViewModel, val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val viewModel = this.model
        when (this.kind) {
            0 -> {
                // Each emission replaces items and rebuilds entries from scratch in category
                // order, so a remix listed in two categories appears twice.
                val items = value as List<WallpaperCategoryWithRemixes>
                viewModel.items = items
                val remixes = ArrayList<WallpaperRemixParallax>()
                for (category in items) {
                    remixes.addAll(category.remixes)
                }
                viewModel.entries = remixes

                // Once data is loaded, subscribe to the selection settings and enable
                if (items.isNotEmpty()) {
                    // The listeners for the main and second remix settings are registered only on
                    // the first non-empty list. An empty list leaves entries empty and enabled
                    // unchanged.
                    if (!viewModel.initialized) {
                        val settings = viewModel.settings
                        val subscriptions = arrayOf(
                            RenderUtils.addListener(settings.mainRemixSetting(), SelectionHandler(viewModel, 2), 1),
                            RenderUtils.addListener(settings.secondRemixSetting(), SelectionHandler(viewModel, 3), 1)
                        )
                        viewModel.disposables.subscriptions.addAll(subscriptions)
                        viewModel.initialized = true
                    }
                    viewModel.enabled.value = true
                }
            }
            1 -> {
                val wallpaper = value as WallpaperRemixParallax?
                // Append a changed selection to the ordered history and store it as JSON
                if (wallpaper != null) {
                    val history = viewModel.history
                    val ordered = history.entries as ArrayList<OrderedWallpaper>
                    val id = wallpaper.id
                    // The position is the list size before any append. For example, with two
                    // stored records the new one gets 2.
                    val current = OrderedWallpaper(id, ordered.size)
                    val previous = history.last as OrderedWallpaper?
                    if (previous != null && previous.remixId != id) {
                        ordered.add(current)
                        val setting = (history.store as PlayerSnapshot).wallpaperHistorySetting()
                        val snapshot = OrderedWallpapers(ordered.toSet())
                        // After every append, the whole list is converted to a set and re-encoded
                        // into the setting.
                        setting.set(Json.Default.encodeToString(OrderedWallpapers.serializer(), snapshot))
                    }
                    history.last = current
                }
            }
            else -> {
                (value as Number).toInt()
                viewModel.wallpaperInfo.getProcessNameSuffix()
            }
        }
    }
}
