package app.debug

import theme.ThemeState
import app.license2.LicenseRepository as AuthProvider
import upload.Uploader
import app.artists.ArtistsCatalog
import app.checked.CheckedHandler
import app.condition.ItemCondition
import kotlinx.coroutines.CoroutineScope
import app.debug.DebugMenuAction as GroupInitializer
import app.debug.DebugMenuBuilder as SectionInitializer
import app.debug.DebugMenuItemProvider as ItemInitializer
import app.debug.DetailViewState as ActionItem
import app.debug.ResourceRegistrar as SettingsSection
import app.debug.SwitchMutableViewState as StateSwitchItem
import app.debug.SwitchViewState as SwitchItem
import app.feed.render.Action
import app.feed.render.ClickAction
import app.artist.Config
import app.artist.LayoutMetrics
import app.artist.ScreenRegistry
import app.handlers.ClickHandler
import host.HostPresenter
import icons.IconLoader
import app.icon2.ImageLoader
import locale.LocaleProvider
import licensing.LicenseStateType.Inactive as ModeOff
import licensing.LicenseStateType.Active as ModeOn
import tracking.Database
import app.resolution.Network2
import app.permission.Notifier
import app.settings4.DeviceInfo
import power.Power
import app.screen2.SettingsRegistry
import system.SystemInfo
import app.screen.ScreenPresenter
import app.settings3.JobQueue
import app.settings3.SettingFlowRegistry
import app.license2.LicenseRepositoryImpl
import app.plus.PlusTier
import appicon.AppIconCatalog
import appicon.AppIconController
import appicon.AppIconControllerImpl
import licensing.LicenseStateType
import app.ui.state.Toaster
import app.settings5.SettingsSource
import action.image.bucket.StateFlows
import app.text.summaryText
import app.text.titleText
import app.theme.BoundAction
import uistate.ScreenState
import app.image.IconRes as ItemDecoration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.debug.HeadingViewState as HeadingItem
import app.navigation.ArbitratedScreenArgument as DefaultPaywallArgument
import format.styledTextOf
import labels.IdLabeler

/**
 * Builds settings list items; most entries are created lazily, each selected by the index given to
 * its initializer.
 */
class SettingsItemFactory internal constructor(
    val settingsSource: SettingsSource,
    paywallLauncherLazy: Lazy<ScreenPresenter>,
    val pkgInfo: DeviceInfo,
    internal val strings: Network2,
    settingsProvider: Config,
    val screens: ScreenRegistry,
    val settingsSourceCache: Uploader,
    val authProvider: AuthProvider,
    val themeFactory: ScreenState,
    val themeState: ThemeState,
    val imageLoader: ImageLoader,
    val iconRes: IconLoader,
    val sharedPrefs: Database,
    sectionSource: SystemInfo,
    itemSource: LocaleProvider,
    @JvmField val jobQueue: JobQueue,
    @JvmField val notifier: Notifier,
    val powerSource: Power,
    val hostSource: HostPresenter,
    @JvmField val stateFlows: StateFlows,
    val settingsRegistryExt: SettingsRegistry,
    settingsToggles: LayoutMetrics,
    val artistsCatalog: ArtistsCatalog,
    val scope: CoroutineScope,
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
    val themeItems: List<*> = themeState.darkThemeState.value as List<*>
    val secondSection = SettingsSection(this, 1)
    /**
     * Spacer heights of 8, 16 and 32 are shared by all lists this factory builds.
     */
    val smallSpacer = Spacer(8f)
    val mediumSpacer = Spacer(16f)
    val largeSpacer = Spacer(32f)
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
        onToggle: (Boolean) -> Unit,
    ): SwitchItem {
        return stateItem(
            strings.getString("joinNewsletterSwitchTitle"),
            strings.getString("joinNewsletterSwitchSummary"),
            subscribedToNewsletter,
            onToggle
        )
    }

    fun usageStatsSwitch(reportUsageStats: StateFlow<Boolean>): SwitchItem {
        return switchItem(
            strings.getString("reportUsageStatsSwitchTitle"),
            strings.getString("reportUsageStatsSwitchSummary"),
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
        mutableStateFlow: StateFlow<Boolean>,
        flag: Boolean,
    ): SwitchItem {
        val updater = StateUpdater(mutableStateFlow, 1)
        val titleText = titleText(title)
        val summaryText = if (summary != null) summaryText(summary, maxLines = 2) else null
        // Checked state and the accessibility description are taken once, from the flow's value at
        // build time.
        val checked = mutableStateFlow.value
        val description = strings.switchDescription(title, mutableStateFlow.value)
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
        onCheckedChange: (Boolean) -> Any?,
    ): SwitchItem {
        val titleText = titleText(title)
        val summaryText = if (summary != null) summaryText(summary, maxLines = 2) else null
        val checked = mutableStateFlow.value
        val description = strings.switchDescription(title, mutableStateFlow.value)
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
        val description = strings.switchDescription(title, checked)
        return StateSwitchItem(titleText, summaryText, mutableStateFlow, onCheckedChange, description)
    }

    /**
     * Returns null when condition is null or the current mode does not match it.
     */
    fun conditionalDecoration(condition: ItemCondition?): ItemDecoration? {
        var decoration: ItemDecoration? = null
        if (condition != null) {
            val mode = entitlementStore.getLicenseStateFlow().value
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

    /** The debug menu's switches and their store ([DebugMenuAction] kind 1 resets it). */
    val debugSettings: SettingFlowRegistry get() = SettingFlowRegistry

    @JvmField
    val settingsStore: SettingFlowRegistry = SettingFlowRegistry

    /** The dialogs the debug menu raises go up as the screens' alerts. */
    val dialogHost: Toaster get() = screens.toaster

    @JvmField
    val dialogState: Toaster = screens.toaster

    /** The texts, as the account dialogs read them. */
    @JvmField
    internal val resources: Network2 = strings

    /** The licence state the entitlements summary shows (the DI's licence repository is its impl). */
    val entitlementStore: LicenseRepositoryImpl get() = authProvider as LicenseRepositoryImpl

    /** Asks for a review on the app's store page. */
    val reviewPrompter = ReviewPrompter(screens.resources)

    val debugActions = DebugActions(settingsStore)

    /** The account rows' values: the factory is handed no account, so they show it signed out. */
    val accountStore = AccountStore()

    internal val creditsPolicy = CreditsPolicy(strings)

    /** The theme options the theme row offers, and the one [ThemeState] takes in place of the chosen. */
    val themes: List<*> get() = themeItems

    /** The index among [themes] of the stored theme mode. */
    val themeChoiceState: StateFlow<Int> =
        pkgInfo.getThemeModeFlow().map { themeItems.indexOf(it) }
            .stateIn(scope, SharingStarted.Eagerly, themeItems.indexOf(pkgInfo.getThemeModeFlow().value))

    val iconPreferences = AppIconPreferences()

    val appIconCatalog = AppIconCatalog()

    /** Switches the launcher icon, over the app context the DI's locale provider holds. */
    val appIconController: AppIconController = AppIconControllerImpl(itemSource.context)

    /**
     * The tier [entitlement] still has to be bought for, or null when nothing is needed: a free
     * item, or a licence that is active.
     */
    fun purchaseRequiredFor(entitlement: PlusTier?): PlusTier? =
        if (entitlement != null && entitlementStore.combinedLicenseState.value?.licenseStateType != LicenseStateType.Active) {
            entitlement
        } else {
            null
        }

    /** The index of the chosen launcher icon among [AppIcon]'s entries. */
    val appIconChoiceState: StateFlow<Int> =
        iconPreferences.selectedAppIcon().map { it.ordinal }
            .stateIn(scope, SharingStarted.Eagerly, iconPreferences.selectedAppIcon().value.ordinal)

    /*
     * The debug menu's rows in the order SectionInitializer kind 20 lists them, each the lazy item
     * of the initializer kind that builds it.
     */
    val accountItem get() = lazyItem24.value
    val openInStoreItem get() = lazyItem14.value
    val requestReviewItem get() = lazyItem13.value
    val settingsHeading get() = lazyItem2.value
    val showAdsItem get() = lazySection24.value
    val nativeUiItem get() = SectionInitializer(this, 25).invoke()
    val debugHeading get() = lazySection21.value
    val loggingItem get() = lazySection1.value
    val timeZoneItem get() = lazySourcedSection.value
    val openAppInfoItem get() = lazyItem11.value
    val forceSignOutItem get() = lazySection12.value
    val forceCrashItem get() = lazyItem3.value
    val resetAllItem get() = lazyItem1.value
    val screensHeading get() = lazyItem15.value
    val accountScreenItem get() = lazySection0.value
    val signUpScreenItem get() = lazySection3.value
    val dataConsentScreenItem get() = lazySection2.value
    val artistScreenItem get() = lazyItem21.value
    val collectionScreenItem get() = lazyItem23.value
    val themeSelector get() = lazyItem7.value
    val appIconSelector get() = lazyItem10.value
    val folderScreenItem get() = lazyItem25.value
    val ossLicensesScreenItem get() = lazyItem29.value
    val aboutHeading get() = lazyItem0.value
    val privacyPolicyItem get() = lazySection6.value
    val termsOfServiceItem get() = lazySection18.value
    val licensesItem get() = lazyItem12.value
    val versionItem get() = lazySection22.value

    /** The row between two settings rows. */
    val divider = Divider()

    /**
     * [createPermissionItem] as the debug menu's lambdas call it, on the factory; their targets
     * come from [ScreenRegistry], whose click sources are all [ClickAction]s.
     */
    @JvmName("permissionItem")
    fun createPermissionItem(title: String, value: String?, action: Action?): ActionItem =
        Companion.createPermissionItem(title, value, action as ClickAction?)

    companion object {
        @JvmStatic
        fun createPermissionItem(title: String, value: String?, action: ClickAction?): ActionItem {
            val titleText = titleText(title)
            // A null value leaves the item without a summary line.
            val valueText = if (value != null) summaryText(value) else null
            return ActionItem(titleText, valueText, action)
        }

        /** A settings row showing [title] and [summary] (null: none) that runs [action] when tapped. */
        @JvmStatic
        fun button(title: String, summary: String?, action: Action): ActionItem =
            createPermissionItem(title, summary, action as? ClickAction ?: ClickAction { action() })
    }

    /**
     * The root navigator; read when first used, as the DI builds the navigator over this factory
     * (its readers are the debug menu's clicks).
     */
    val paywallLauncher: ScreenPresenter by paywallLauncherLazy

    internal constructor(
        settingsSource: SettingsSource,
        paywallLauncher: ScreenPresenter,
        pkgInfo: DeviceInfo,
        strings: Network2,
        settingsProvider: Config,
        screens: ScreenRegistry,
        settingsSourceCache: Uploader,
        authProvider: AuthProvider,
        themeFactory: ScreenState,
        themeState: ThemeState,
        imageLoader: ImageLoader,
        iconRes: IconLoader,
        sharedPrefs: Database,
        sectionSource: SystemInfo,
        itemSource: LocaleProvider,
        jobQueue: JobQueue,
        notifier: Notifier,
        powerSource: Power,
        hostSource: HostPresenter,
        stateFlows: StateFlows,
        settingsRegistryExt: SettingsRegistry,
        settingsToggles: LayoutMetrics,
        artistsCatalog: ArtistsCatalog,
        scope: CoroutineScope,
    ) : this(
        settingsSource, lazyOf(paywallLauncher), pkgInfo, strings, settingsProvider, screens, settingsSourceCache,
        authProvider, themeFactory, themeState, imageLoader, iconRes, sharedPrefs, sectionSource, itemSource, jobQueue,
        notifier, powerSource, hostSource, stateFlows, settingsRegistryExt, settingsToggles, artistsCatalog, scope,
    )

    /** The spacer above a settings list's first row. */
    val topSpacer: Spacer get() = mediumSpacer

    /*
     * The debug settings screen's rows ([app.settings3.SettingsViewModel], opened by the debug
     * menu's "debugSettings" row): the app's and device's details, each shown as it is when the
     * screen's state is built, the account's, the content screens' shortcuts and the switches.
     */

    private val context: Context = itemSource.context

    /** The licence state the screen's entitlements row shows, as it changes. */
    val entitlementsItemFlow: Flow<ActionItem> = entitlementStore.combinedLicenseState.map { state ->
        createPermissionItem("Entitlements", state?.licenseStateType?.name ?: "None found", null)
    }

    /** The signed-in account's e-mail and id, as they change; neither while signed out. */
    val userInfoItemFlow: Flow<ActionItem> = combine(accountStore.accountEmail, accountStore.accountId) { email, id ->
        createPermissionItem("User Info", listOfNotNull(email, id).joinToString("\n").ifEmpty { null }, null)
    }

    /** Puts [text] on the clipboard under [label]. */
    fun copyToClipboard(label: String, text: String) {
        val clipboard = context.getSystemService(ClipboardManager::class.java)!!
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }

    /** Copies the entitlements summary the debug menu's dialog shows ([DebugMenuBuilder] kind 26). */
    fun copyEntitlementsSummary() {
        copyToClipboard("Entitlements Summary", entitlementsSummary())
    }

    private fun entitlementsSummary(): String {
        val entitlements = entitlementStore.combinedLicenseState.value ?: return "None found"
        val purchased = entitlements.activeLicenses.joinToString(",\n", "  ", transform = IdLabeler(13))
        val unlocked = entitlements.expiredLicenses.joinToString(",\n", "  ", transform = IdLabeler(14))
        return "licenseStateType: " + entitlements.licenseStateType + "\n\nPurchased Collection IDs: " + purchased +
            "\n\nReward Unlocked IDs: " + unlocked
    }

    /** The app's help page (a placeholder host, as the privacy policy's and terms' pages). */
    val helpItem get() = createPermissionItem("Help", null, screens.openUrl("https://app.example/help"))

    /** Opens the subscription (paywall) screen. */
    val subscriptionItem get() = createPermissionItem("Subscription", null, screens.stateForArgument(DefaultPaywallArgument(false, false, null)))

    /** Opens the system's info screen of this app, where its permissions are granted. */
    val permissionsItem get() = createPermissionItem("Permissions", null, screens.openAppInfo)

    /** The kind of the active network's transport. */
    val connectionItem get() = createPermissionItem("Connection", connectionType(), null)

    val deviceItem get() = createPermissionItem("Device", deviceDescription(), null)

    val appVersionItem get() = versionItem

    /** The installed version's code. */
    val buildItem get() = createPermissionItem("Build", versionCode().toString(), null)

    /** The package that installed the app; none when it was not installed from a store. */
    val installSourceItem get() = createPermissionItem("Install Source", installSource(), null)

    val profileHeading get() = HeadingItem(styledTextOf("Profile"))

    val contentHeading get() = HeadingItem(styledTextOf("Content"))

    /** The content screens' shortcuts the debug menu does not list: all artists and the wallpaper screens. */
    val contentItems get() = listOf(lazyItem22.value, lazyItem16.value, lazyItem17.value, lazyItem18.value)

    /** The stored dark-mode setting. */
    @Suppress("UNCHECKED_CAST")
    val darkModeSwitch get() = switchItem("Dark Mode", null, settingsSource.darkFlow as StateFlow<Boolean>, false)

    val gridSwitch get() = switchItem("Grid", null, settingsStore.gridFlow(), false)

    /** The stored show-preview setting. */
    @Suppress("UNCHECKED_CAST")
    val previewSwitch get() = switchItem("Show Preview", null, settingsSource.colorPrimary.state as StateFlow<Boolean>, false)

    val notificationsSwitch get() = switchItem("Notifications", null, settingsStore.notificationsFlow(), false)

    val autoDownloadSwitch get() = switchItem("Auto Download", null, settingsStore.autoDownloadFlow(), false)

    /** The debug menu's debug billing switch ([DebugMenuAction] kind 5). */
    val debugItem get() = lazyGroup5.value

    /** Copies the app's and device's details, as their rows show them. */
    val copyDiagnosticsItem
        get() = createPermissionItem("Copy Diagnostics", null, ClickAction { copyToClipboard("Diagnostics", diagnostics()) })

    private fun diagnostics(): String =
        "Version: " + settingsSource.versionName + "\nBuild: " + versionCode() + "\nDevice: " + deviceDescription() +
            "\nInstall Source: " + installSource() + "\nConnection: " + connectionType()

    private fun versionCode(): Long =
        context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode

    private fun installSource(): String? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
            } catch (e: PackageManager.NameNotFoundException) {
                // A package the manager keeps no install record of has no install source.
                null
            }
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getInstallerPackageName(context.packageName)
        }

    private fun deviceDescription(): String =
        Build.MANUFACTURER + " " + Build.MODEL + " (Android " + Build.VERSION.RELEASE + ", API " + Build.VERSION.SDK_INT + ")"

    private fun connectionType(): String {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
        return when {
            capabilities == null -> "None"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "Wi-Fi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Cellular"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "Ethernet"
            else -> "Other"
        }
    }
}
