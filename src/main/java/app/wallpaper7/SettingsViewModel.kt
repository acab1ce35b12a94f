/*
 * Holds the wallpaper remix selection state and wires it to stored settings and flows during
 * construction. The init block replaces settings still holding "0" with default remixes, then
 * starts collectors. StateCollector kind 0 fills entries and items from the task flow, and kind 1
 * records each primary selection into history. The listeners that set the selections are
 * registered by StateCollector once the first non-empty item list arrives. One more listener or
 * collector depends on the process: a name ending in ":livewallpaper" collects tasks.stateFlow,
 * and otherwise only the default process listens to the badge setting.
 */
package app.wallpaper7

import app.catalog.RemixCatalog
import toast.ToastPresenter as AppConfig
import app.content.id.DefaultRemixes
import app.content.id.WallpaperCategoryWithRemixes
import app.content.id.WallpaperRemixParallax
import app.ui.screen.ScreenComposables as FlowLaunchUtils
import app.history.TaskBridgeHistory
import app.rewardad.process.ProcessInfo
import app.report.ReportSender
import app.resource.ResourceRef
import app.settings5.PackageNameHolder as SceneConfig
import app.settings4.DeviceInfo
import app.subscription.SubscriptionGroup
import app.settings8.PlayerSnapshot
import app.ui.util.RenderUtils
import app.wallpaper6.WallpaperFlowProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class SettingsViewModel(
    reportSender: ReportSender,
    remixCatalog: RemixCatalog,
    val settings: DeviceInfo,
    val tasks: WallpaperFlowProvider,
    val defaults: DefaultRemixes,
    playerSnapshot: PlayerSnapshot,
    sceneConfig: SceneConfig,
    appConfig: AppConfig,
    val wallpaperInfo: ProcessInfo,
    resourceRef: ResourceRef,
    scope: CoroutineScope
) : SessionStore {

    /**
     * Holds every remix from all categories and is rebuilt on each items emission. It stays null
     * until the first one, which SelectionHandler treats as an empty list.
     */
    var entries: ArrayList<WallpaperRemixParallax>? = null
    var items: List<WallpaperCategoryWithRemixes>? = null
    /**
     * Set once the selection listeners are registered, so later item emissions do not register
     * them again.
     */
    var initialized = false
    var bgMusicPattern: Any? = null

    /**
     * Becomes true after the first non-empty item list, and StateCollector only ever sets it to
     * true.
     */
    val enabled = MutableStateFlow(false)
    val history = TaskBridgeHistory(playerSnapshot)

    val primarySelection = MutableStateFlow<WallpaperRemixParallax?>(null)
    val secondarySelection = MutableStateFlow<WallpaperRemixParallax?>(null)

    /**
     * Receives the listener handles that StateCollector registers, and starts with an empty list.
     */
    val disposables = SubscriptionGroup(3).apply { subscriptions = ArrayList() }

    init {
        // Spinner color names keyed by the second name of each pair
        val colorsBySecond = mapOf(
            "spinner_32_color_1" to "spinner_32_color_2",
            "spinner_32_color_3" to "spinner_32_color_4",
            "spinner_32_color_5" to "spinner_32_color_6",
            "spinner_32_color_14" to "spinner_32_color_15",
            "spinner_32_color_7" to "spinner_32_color_8",
            "spinner_32_color_9" to "spinner_32_color_10",
            "spinner_32_color_11" to "spinner_32_color_12"
        ).entries.associate { it.value to it.key }

        // Replace the "0" placeholder with the default remixes
        if (settings.mainRemixSetting().get() == "0") {
            // The main and paired settings are defaulted together, and only when main still holds
            // "0". The paired setting takes defaults.second.
            val first = defaults.first
            settings.mainRemixSetting().set(first.name)
            settings.pairedRemixSetting().set(defaults.second.name)
        }
        if (settings.startRemixSetting().get() == "0") {
            val first = defaults.first
            settings.startRemixSetting().set(first.name)
        }

        RenderUtils.addListener(playerSnapshot.getStatus(), SelectionHandler(this, 0), 3)

        // tasks.itemsLazy.value must be a Flow, or this cast throws during construction.
        FlowLaunchUtils.launchCollect(tasks.itemsLazy.value as Flow<*>, scope, StateCollector(this, 0))
        FlowLaunchUtils.launchCollect(primarySelection, scope, StateCollector(this, 1))

        val processName = wallpaperInfo.getProcessNameSuffix()
        // The suffix match is case-sensitive, and a null name falls through to the
        // isDefaultProcess check.
        if (processName != null && processName.endsWith(":livewallpaper", false)) {
            val collector = StateCollector(this, 2)
            FlowLaunchUtils.launchCollect(tasks.stateFlow, scope, collector)
        } else if (wallpaperInfo.isDefaultProcess()) {
            RenderUtils.addListener(playerSnapshot.getBadge(), SelectionHandler(this, 1), 3)
        }
    }
}
