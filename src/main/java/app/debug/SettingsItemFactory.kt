package app.debug

import theme.ThemeState
import app.license2.AuthProvider
import app.cache.SettingsSourceCache
import app.artists.ArtistsCatalog
import app.checked.CheckedHandler
import app.condition.ItemCondition
import app.coroutines.Coroutines
import app.extension.SettingsRegistryExt
import app.feed.render.ClickAction
import app.handlers.ClickHandler
import app.host.HostSource
import app.icons.IconResources
import app.image.AppImageLoader
import app.items.ItemSource
import app.license.ModeOff
import app.license.ModeOn
import app.license.PreferenceStore
import app.license.PreferenceStoreImpl
import app.media.PermissionNotifier
import app.network.NetworkInfo
import app.permission.Notifier
import app.packages.PackageInfoProvider
import app.power.PowerSource
import app.screen2.SettingsRegistry
import app.repository.NewsletterSwitchHandler
import app.repository.SettingsProvider
import app.repository.SettingsRepository
import app.repository.SettingsToggles
import app.sections.SectionSource
import app.settings5.SettingsSource
import action.image.bucket.StateFlows
import app.text.summaryText
import app.text.titleText
import app.theme.BoundAction
import app.theme.ThemeFactory
import app.view.ItemDecoration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Builds settings list items; most entries are created lazily, each selected by the index given to
 * its initializer.
 */
class SettingsItemFactory(
    val settingsSource: SettingsSource,
    val settingsRegistry: SettingsRegistry,
    val pkgInfo: PackageInfoProvider,
    val networkInfo: NetworkInfo,
    settingsProvider: SettingsProvider,
    val settingsRepository: SettingsRepository,
    val settingsSourceCache: SettingsSourceCache,
    val authProvider: AuthProvider,
    val themeFactory: ThemeFactory,
    val themeState: ThemeState,
    val imageLoader: AppImageLoader,
    val iconRes: IconResources,
    val sharedPrefs: PreferenceStore,
    sectionSource: SectionSource,
    itemSource: ItemSource,
    val notifier: Notifier,
    val permissionNotifier: PermissionNotifier,
    val powerSource: PowerSource,
    val hostSource: HostSource,
    val stateFlows: StateFlows,
    val settingsRegistryExt: SettingsRegistryExt,
    settingsToggles: SettingsToggles,
    val artistsCatalog: ArtistsCatalog,
    val coroutineDispatcher: Coroutines,
) {

    val state = SettingsState()

    // Lazily built entries, each selected by the index passed to its initializer.
    val lazyItem0 = lazy(ItemInitializer(this, 0))
    val lazyItem2 = lazy(ItemInitializer(this, 2))
    val lazyItem12 = lazy(ItemInitializer(this, 12))
    val lazyItem24 = lazy(ItemInitializer(this, 24))
    val lazySection6 = lazy(SectionInitializer(this, 6))
    val lazySection18 = lazy(SectionInitializer(this, 18))
    val lazySection21 = lazy(SectionInitializer(this, 21))
    val lazySection22 = lazy(SectionInitializer(this, 22))
    val lazySection24 = lazy(SectionInitializer(this, 24))

    init {
        // These two lazy values are not stored, so their initializers never run.
        lazy(SectionInitializer(this, 25))
        lazy(ItemInitializer(this, 9))
    }

    val lazyItem20 = lazy(ItemInitializer(this, 20))
    val lazySection1 = lazy(SectionInitializer(this, 1))
    val lazySection12 = lazy(SectionInitializer(this, 12))
    val lazySourcedSection = lazy(SectionInitializer(this, sectionSource))
    val lazySourcedItem = lazy(BoundAction(7, this, itemSource))
    val lazyGroup3 = lazy(GroupInitializer(this, 3))
    val lazyGroup4 = lazy(GroupInitializer(this, 4))
    val lazyGroup5 = lazy(GroupInitializer(this, 5))
    val lazyItem1 = lazy(ItemInitializer(this, 1))
    val lazyItem3 = lazy(ItemInitializer(this, 3))
    val firstSection = SettingsSection(this, 0)
    /**
     * Read during construction, so themeState must already hold its items.
     */
    val themeItems: List<*> = themeState.items
    val secondSection = SettingsSection(this, 1)
    /**
     * Spacer heights of 8, 16 and 32 are shared by all lists this factory builds.
     */
    val smallSpacer = SpacerItem(8)
    val mediumSpacer = SpacerItem(16)
    val largeSpacer = SpacerItem(32)
    val lazyItem4 = lazy(ItemInitializer(this, 4))
    val lazyItem5 = lazy(ItemInitializer(this, 5))
    val lazyItem6 = lazy(ItemInitializer(this, 6))
    val lazyItem7 = lazy(ItemInitializer(this, 7))
    val lazyItem8 = lazy(ItemInitializer(this, 8))
    val lazyItem10 = lazy(ItemInitializer(this, 10))
    val lazyItem11 = lazy(ItemInitializer(this, 11))
    val lazyItem13 = lazy(ItemInitializer(this, 13))
    val lazyItem14 = lazy(ItemInitializer(this, 14))
    val lazyItem15 = lazy(ItemInitializer(this, 15))
    val lazyItem16 = lazy(ItemInitializer(this, 16))
    val lazyItem17 = lazy(ItemInitializer(this, 17))
    val lazyItem18 = lazy(ItemInitializer(this, 18))
    val lazyItem19 = lazy(ItemInitializer(this, 19))
    val lazyItem21 = lazy(ItemInitializer(this, 21))
    val lazyItem22 = lazy(ItemInitializer(this, 22))
    val lazyItem23 = lazy(ItemInitializer(this, 23))
    val lazyItem25 = lazy(ItemInitializer(this, 25))
    val lazyItem26 = lazy(ItemInitializer(this, 26))
    val lazyItem27 = lazy(ItemInitializer(this, 27))
    val lazyItem28 = lazy(ItemInitializer(this, 28))
    val lazyItem29 = lazy(ItemInitializer(this, 29))
    val lazySection0 = lazy(SectionInitializer(this, 0))
    val lazySection2 = lazy(SectionInitializer(this, 2))
    val lazySection3 = lazy(SectionInitializer(this, 3))
    val lazySection4 = lazy(SectionInitializer(this, 4))
    val lazySection5 = lazy(SectionInitializer(this, 5))
    val lazySection7 = lazy(SectionInitializer(this, 7))
    val lazySection8 = lazy(SectionInitializer(this, 8))
    val lazySection9 = lazy(SectionInitializer(this, 9))
    val lazySection10 = lazy(SectionInitializer(this, 10))
    val lazySection11 = lazy(SectionInitializer(this, 11))
    val lazySection13 = lazy(SectionInitializer(this, 13))
    val lazySection14 = lazy(SectionInitializer(this, 14))
    val lazySection15 = lazy(SectionInitializer(this, 15))
    val lazySection16 = lazy(SectionInitializer(this, 16))
    val lazySection17 = lazy(SectionInitializer(this, 17))
    val lazySection19 = lazy(SectionInitializer(this, 19))
    val lazySection20 = lazy(SectionInitializer(this, 20))

    /**
     * The switch reflects subscribedToNewsletter but does not write it; changes go only through
     * onToggle.
     */
    fun newsletterSwitch(
        subscribedToNewsletter: StateFlow<Boolean>,
        onToggle: NewsletterSwitchHandler,
    ): SwitchItem {
        return stateItem(
            networkInfo.string("joinNewsletterSwitchTitle"),
            networkInfo.string("joinNewsletterSwitchSummary"),
            subscribedToNewsletter,
            onToggle
        )
    }

    fun usageStatsSwitch(reportUsageStats: MutableStateFlow<Boolean>): SwitchItem {
        return switchItem(
            networkInfo.string("reportUsageStatsSwitchTitle"),
            networkInfo.string("reportUsageStatsSwitchSummary"),
            reportUsageStats,
            false
        )
    }

    /**
     * Builds a switch that writes its new value back into mutableStateFlow through the updater.
     */
    fun switchItem(
        title: String,
        summary: String?,
        mutableStateFlow: MutableStateFlow<Boolean>,
        flag: Boolean,
    ): SwitchItem {
        val updater = StateUpdater(mutableStateFlow, 1)
        val titleText = titleText(title)
        val summaryText = if (summary != null) summaryText(summary, maxLines = 2) else null
        // Checked state and the accessibility description are taken once, from the flow's value at
        // build time.
        val checked = mutableStateFlow.value
        val description = networkInfo.stateDescription(title, mutableStateFlow.value)
        return SwitchItem(
            titleText,
            summaryText,
            checked,
            ClickHandler(3, mutableStateFlow, updater),
            BoundAction(8, mutableStateFlow, updater),
            flag,
            description
        )
    }

    /**
     * Like switchItem, but the flow is read-only and toggles are passed to onCheckedChange.
     */
    fun stateItem(
        title: String,
        summary: String?,
        mutableStateFlow: StateFlow<Boolean>,
        onCheckedChange: (Boolean) -> Unit,
    ): SwitchItem {
        val titleText = titleText(title)
        val summaryText = if (summary != null) summaryText(summary, maxLines = 2) else null
        val checked = mutableStateFlow.value
        val description = networkInfo.stateDescription(title, mutableStateFlow.value)
        return SwitchItem(
            titleText,
            summaryText,
            checked,
            CheckedHandler(1, onCheckedChange),
            BoundAction(9, mutableStateFlow, onCheckedChange),
            false,
            description
        )
    }

    /**
     * The returned item holds the flow itself rather than a copied checked value; its summary has
     * no line limit.
     */
    fun stateFlowItem(
        title: String,
        summary: String?,
        mutableStateFlow: MutableStateFlow<Boolean>,
        onCheckedChange: (Boolean) -> Unit,
    ): StateSwitchItem {
        val titleText = titleText(title)
        val summaryText = if (summary != null) summaryText(summary) else null
        val checked = mutableStateFlow.value
        val description = networkInfo.stateDescription(title, checked)
        return StateSwitchItem(titleText, summaryText, mutableStateFlow, onCheckedChange, description)
    }

    /**
     * Returns null when condition is null or the current mode does not match it.
     */
    fun conditionalDecoration(condition: ItemCondition?): ItemDecoration? {
        var decoration: ItemDecoration? = null
        if (condition != null) {
            // Throws ClassCastException if sharedPrefs is not a PreferenceStoreImpl.
            val mode = (sharedPrefs as PreferenceStoreImpl).modeSource.mode.value
            when (condition) {
                // WHEN_ON requires ModeOn exactly, whereas UNLESS_OFF accepts every mode except
                // ModeOff.
                ItemCondition.WHEN_ON -> if (mode == ModeOn) {
                    decoration = settingsRegistryExt.decoration
                }

                ItemCondition.UNLESS_OFF -> if (mode != ModeOff) {
                    decoration = settingsRegistryExt.decoration
                }
            }
        }
        return decoration
    }

    companion object {
        @JvmStatic
        fun createPermissionItem(title: String, value: String?, action: ClickAction): ActionItem {
            val titleText = titleText(title)
            // A null value leaves the item without a summary line.
            val valueText = if (value != null) summaryText(value) else null
            return ActionItem(titleText, valueText, action)
        }
    }
}
