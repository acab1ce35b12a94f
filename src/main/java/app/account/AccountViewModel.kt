/*
 * Builds the account settings screen's state and carries out its notification side effects. The
 * init block combines eight source flows so that an emission from any of them rebuilds the whole
 * AccountViewState through buildViewState, starting from a state built from the sources' current
 * values. Rows in that state send their clicks to eventSink. DeleteAccountJob, SignOutJob and
 * NotificationStateCollector reach back into the internal dependencies. openNotificationSettings
 * raises notificationsEnabled; the permission collector in init clears it and writes true through
 * syncSettings once the permission reads PermissionGranted.
 */
package app.account

import android.content.Intent
import android.provider.Settings
import appearance.ToolbarStyle
import app.artwork.ArtworkSource as ArtworkStore
import app.artwork.ArtworkLoader as ArtworkStoreImpl
import account.AccountManager
import account.UserProfileSyncer as AccountManagerImpl
import auth.AccountState
import app.feed.render.ClickAction as CustomClickAction
import app.feed.render.EventDispatch as EventClickAction
import com.google.android.ump.ConsentInformation
import app.errors.Parser
import app.errors.PrivacyMessagingSetup as ParserImpl
import app.ui.state.UiState as Navigator
import format.createDisplayText
import image.ImageViewSpec
import app.debug.ConfirmDialogAction as ConfirmAction
import app.debug.SettingItemSpec
import app.debug.SettingsItemFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.store.StoreLauncher
import app.state.Notifier
import app.resolution.Network2 as Strings
import app.screen.AppNavigator
import app.permission.AndroidPermissionManager
import app.permission.Notifier as PermissionManager
import app.permission.PermissionStatus
import app.permission.PermissionGranted
import platform.ActivityHelper
import app.license2.LicenseRepositoryImpl as ProductRepositoryImpl
import tracking.Client
import purchases.isSubscribed
import app.artist.AnalyticsTracker
import app.artist.SettingsCallback as ScreenCallback
import app.artist.ScreenComposer
import app.accountsync.Repository
import shape.SizeKind as CornerSize
import shapes.ImageShape
import shape.ShapeKind as ShapeType
import sizing.ImageSpec
import widget.state.StateSource
import style.Theme
import text.createCaptionText
import app.image.stream.FadeColors
import app.fontsize.TextPresets
import util.launchCollectIn
import app.bucket.viewmodel.ScopedViewModel

class AccountViewModel(
    internal val appStateManager: AppNavigator,
    internal val navigator: Navigator,
    internal val viewBuilder: ScreenComposer,
    analyticsEventPort: AnalyticsTracker,
    internal val userAccountManager: AccountManager,
    private val settingsStore: Repository,
    artworkStore: ArtworkStore,
    internal val resourceProvider: Client,
    internal val dialogController: Notifier,
    themeSource: FadeColors,
    internal val strings: Strings,
    internal val consentManager: Parser,
    private val settingsLauncher: StoreLauncher,
    internal val stateHolder: PermissionManager,
) : ScopedViewModel(), StateSource {
    /**
     * Must stay above the init block: the initial buildViewState call in init reads eventSink, and
     * a property declared below init would still be null at that point.
     */
    private val eventSink = AccountEventHandler(this, 0)

    val viewState: StateFlow<AccountViewState>

    /**
     * Satisfies StateSource by handing out the same flow that the init block builds.
     */
    override fun flow(): StateFlow<AccountViewState> =
        viewState

    init {
        // These casts, like the ones in buildViewState and the job classes, need the concrete
        // implementations to be injected; any other implementation throws ClassCastException
        // during construction.
        val userProfileState = (userAccountManager as AccountManagerImpl).userFlow
        val userProfileImageState = (artworkStore as ArtworkStoreImpl).profileImage()
        val isPremiumState = settingsStore.reportUsageStats()
        val isPremiumWithGraceState = settingsStore.syncEnabled()
        val usageStatsState = settingsStore.notificationsEnabled()
        val notificationPermissionState = (stateHolder as AndroidPermissionManager).secondaryStateFlow
        val themeState = themeSource.theme()
        val eventSinkState = analyticsEventPort.getEvents()

        // The combined flow emits on a change in any of the eight inputs, but the transform passes
        // on only values 0, 1, 5 and 6. The three settings-store flows and the analytics events
        // just trigger a rebuild, and buildViewState rereads the store's current values itself.
        val combinedState = combine(
            userProfileState,
            userProfileImageState,
            isPremiumState,
            isPremiumWithGraceState,
            usageStatsState,
            notificationPermissionState,
            themeState,
            eventSinkState,
        ) { values ->
            buildViewState(
                values[0] as AccountState?,
                values[1],
                values[5] as PermissionStatus,
                (values[6] as Theme).color,
            )
        }

        // The initial value is built synchronously from each source's current value, so the screen
        // has a complete state before combine emits anything.
        viewState = asState(
            combinedState,
            buildViewState(
                userProfileState.value,
                userProfileImageState.value,
                notificationPermissionState.value,
                themeState.value.color,
            ),
            false,
        )

        // Reacts to a return from the system notification settings. Only when
        // openNotificationSettings has raised the flag and the permission now reads
        // PermissionGranted does it write true.
        notificationPermissionState.launchCollectIn(viewModelScope) { permission ->
            if (notificationsEnabled && permission == PermissionGranted) {
                // Cleared before the write is launched, so a repeated PermissionGranted emission
                // cannot write a second time until the settings screen is opened again.
                notificationsEnabled = false
                viewModelScope.launch { syncSettings(true) }
            }
        }
    }

    internal var primaryTools: Job? = null
    internal var secondaryTools: Job? = null

    // Set once the system notification settings have been opened.
    internal var notificationsEnabled = false

    /**
     * Creates every row, flow and click action anew on each call. Which rows appear depends on the
     * sign-in state, the notification permission, the consent status and the current license
     * state.
     */
    private fun buildViewState(
        userProfileState: AccountState?,
        userProfileImageState: Any?,
        postNotificationPermissionStatus: PermissionStatus,
        toolbarColor: Long,
    ): AccountViewState {
        val reportUsageStats = settingsStore.reportUsageStats()
        // A new flow seeded from the store's current value. Each rebuild replaces it, and it is
        // not the store's own flow.
        val shouldReportUsageStats = MutableStateFlow(
            settingsStore.notificationsEnabled().value,
        )
        val notificationsToggle = AccountEventHandler(this, 1)
        val toolbarStyle = ToolbarStyle(toolbarColor)
        val accountSettingState = MutableStateFlow(settingsStore.syncEnabled().value)

        // The privacy-settings row exists only when the UMP consent information reports the
        // privacy options as REQUIRED. Any other status drops the row.
        val consentInformation = (consentManager as ParserImpl).consentInformation
        val privacySettingsEvent =
            if (consentInformation.privacyOptionsRequirementStatus ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
            ) {
                PrivacySettingsClicked
            } else {
                null
            }

        // Shown only while signed in: an 84-sized circular image whose click comes from
        // contentSource.
        val profileImage =
            if (userProfileState != null) {
                viewBuilder.profileImage(
                    userProfileImageState,
                    ImageSpec(84, ImageShape(ShapeType.Circle, CornerSize.Small)),
                    viewBuilder.contentSource.onProfileImageClick,
                )
            } else {
                null
            }

        val itemFactory = viewBuilder.settingsRowFactory
        val itemStrings = itemFactory.strings
        // Restore purchases is unconditional and always comes last in the base list.
        val restoreItem = SettingsItemFactory.button(
            itemStrings.getString("restorePurchases"),
            null,
            EventClickAction(eventSink, RestorePurchasesClicked),
        )

        val disableRemoteData =
            if (privacySettingsEvent != null) {
                SettingsItemFactory.button(
                    itemStrings.getString("privacySettings"),
                    null,
                    EventClickAction(eventSink, privacySettingsEvent),
                )
            } else {
                null
            }

        // Without the permission, the row is a button with a summary that dispatches
        // NotificationsClicked. Once the permission is granted, it becomes a stateful item bound
        // to shouldReportUsageStats and notificationsToggle.
        val notificationsEnabledItem3 = if (postNotificationPermissionStatus != PermissionGranted) {
            SettingsItemFactory.button(
                itemStrings.getString("notifications"),
                itemStrings.getString("notificationsSummary"),
                EventClickAction(eventSink, NotificationsClicked),
            )
        } else {
            itemFactory.stateFlowItem(
                itemStrings.getString("notifications"),
                null,
                shouldReportUsageStats,
                notificationsToggle,
            )
        }

        val reportUsageStatsItem = itemFactory.usageStatsSwitch(reportUsageStats)
        // The switch backed by accountSettingState appears only while signed in.
        val disableRemoteDataItem =
            if (userProfileState != null) {
                itemFactory.newsletterSwitch(accountSettingState, ScreenCallback(viewBuilder.contentSource, 1))
            } else {
                null
            }

        // Null rows are dropped and order is preserved. Signed out with no privacy requirement,
        // this gives six rows: spacer, notifications, divider, usage stats, divider, restore.
        // Signed in with the requirement, it gives eight. An ArrayList is needed because rows are
        // appended below and AccountViewState takes that type.
        val items: ArrayList<SettingItemSpec> =
            listOf<SettingItemSpec?>(
                itemFactory.topSpacer,
                notificationsEnabledItem3,
                itemFactory.divider,
                disableRemoteData,
                reportUsageStatsItem,
                disableRemoteDataItem,
                itemFactory.divider,
                restoreItem,
            ).filterNotNull().toCollection(ArrayList())

        // Reads the license flow's value once. That flow is not a combine input, so a change in
        // subscription appears only when another source triggers a rebuild.
        if (isSubscribed((viewBuilder.themeResolver as ProductRepositoryImpl).getLicenseStateFlow().value)) {
            items +=
                SettingsItemFactory.button(
                    itemStrings.getString("manageSubscription"),
                    null,
                    EventClickAction(eventSink, ManageSubscriptionClicked),
                )
        }

        // Delete and sign-out come last and are wrapped in ConfirmAction (with 0 and 1) instead of
        // dispatching their events directly. A signed-in subscriber with the privacy requirement
        // ends up with eleven rows.
        if (userProfileState != null) {
            items +=
                listOf(
                    SettingsItemFactory.button(
                        itemStrings.getString("deleteAccount"),
                        null,
                        CustomClickAction(
                            ConfirmAction(itemFactory, EventClickAction(eventSink, DeleteAccountClicked), 0),
                        ),
                    ),
                    SettingsItemFactory.button(
                        itemStrings.getString("signOut"),
                        null,
                        CustomClickAction(
                            ConfirmAction(itemFactory, EventClickAction(eventSink, SignOutClicked), 1),
                        ),
                    ),
                )
        }

        val toolbarViewState = viewBuilder.toolbar(viewBuilder.strings.getString("account"), toolbarStyle)
        // Name and email are null while signed out, since both come from userProfileState.
        return AccountViewState(
            toolbarViewState = toolbarViewState,
            profileImage = profileImage,
            displayName = userProfileState?.name?.createDisplayText(),
            email = userProfileState?.email?.createCaptionText(TextPresets.Caption),
            items,
        )
    }

    fun openNotificationSettings() {
        // Raised before the intent is started so that the collector in init can recognise the
        // later grant. If no activity is available, the flag stays raised even though nothing
        // opens.
        notificationsEnabled = true

        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
            // Scopes the system screen to this app's own notification settings through its package
            // name.
            putExtra(Settings.EXTRA_APP_PACKAGE, settingsLauncher.appInfo.packageName())
            ActivityHelper.currentActivity(settingsLauncher.activityProvider)?.startActivity(this)
        }
    }

    /**
     * Writes the given flag through setReportUsageStats. Both the init collector and
     * NotificationStateCollector reach the store only through this call.
     */
    suspend fun syncSettings(forceRefresh: Boolean) {
        settingsStore.setReportUsageStats(forceRefresh)
    }
}
