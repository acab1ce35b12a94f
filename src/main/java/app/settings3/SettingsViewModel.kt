/*
 * Builds the debug settings screen state as one StateFlow. Seven upstream flows are combined, and
 * each emission rebuilds the whole item list through buildSettingsState, which also reads the item
 * state holder's snapshot directly. Until every source has emitted once, the flow holds an initial
 * state built from empty connection counts, no user rows and the current network status. The
 * toolbar state is built once and reused in every rebuilt state.
 */
package app.settings3

import account.AccountManager
import account.UserProfileSyncer
import app.debug.SettingItemSpec as SettingViewState
import app.debug.SettingsItemFactory
import app.debug.SettingsViewState
import app.debug.ViewStateWrapper
import app.adapt.FlowAdapter
import app.artist.AnalyticsTracker
import app.artist.ScreenComposer
import app.bucket.viewmodel.ScopedViewModel
import app.bucket.viewmodel.scope
import app.bucket.viewmodel.toStateFlow
import app.compose.ToolbarViewState as ComposeStyle
import app.feed.preview.ItemStateHolder
import app.feed.render.ClickAction
import app.flow.session.ConnectivityMonitor
import app.flow.session.NetworkStateMonitor
import app.flow.session.NetworkState as SessionState
import app.flow8.ArtistRepository
import app.flow8.ArtistSectionFlow
import app.flow8.ConnectionsSummaryContentResult as SettingsDefaults
import app.paywall.ui.PaywallButtons
import app.profile.ProfileConnectionsViewState
import app.resolution.Network2
import ads.inline.createCenteredText
import app.content.connections.ConnectionType
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import widget.state.StateSource

class SettingsViewModel(
    accountManager: AccountManager,
    val settingsItemFactory: SettingsItemFactory,
    artistRepository: ArtistRepository,
    paywallButtons: PaywallButtons,
    network2: Network2,
    val screenComposer: ScreenComposer,
    analyticsTracker: AnalyticsTracker,
    connectivityMonitor: ConnectivityMonitor,
) : ScopedViewModel(), StateSource {

    /**
     * Built once at construction: the navigation icon is the paywall back button and the title is
     * the centered debugSettings string. Every SettingsViewState shares this instance.
     */
    val debugSettingsState: ComposeStyle = run {
        val backButton = paywallButtons.buildBackButton()
        ComposeStyle(
            navigationIcon = backButton,
            title = paywallButtons.buildLabelRow(createCenteredText(network2.getString("debugSettings"))),
        )
    }

    /**
     * A holder tied to this view model's scope. Its stateFlow is one of the combined sources, so
     * each change triggers a rebuild, and buildSettingsState copies its snapshot into
     * stateSnapshot.
     */
    val collectionFlow = ItemStateHolder(scope())

    /**
     * combine emits only after all seven sources have a value, so an explicit initial state is
     * needed. Values arrive as an untyped array in source order, and the casts depend on that
     * order, so adding or reordering a source shifts the indices. Indices 4 and 6 only trigger
     * rebuilds; their values are not passed on.
     */
    val uiState: StateFlow<SettingsViewState> = toStateFlow(
        combine(
            FlowAdapter(ArtistSectionFlow(null, artistRepository)),
            settingsItemFactory.entitlementsItemFlow,
            settingsItemFactory.userInfoItemFlow,
            analyticsTracker.userIdFlow(),
            collectionFlow.stateFlow,
            (connectivityMonitor as NetworkStateMonitor).status,
            (accountManager as UserProfileSyncer).profileFlow,
        ) { values ->
            buildSettingsState(
                conn = values[0] as SettingsDefaults?,
                entitlements = values[1] as SettingViewState?,
                userInfo = values[2] as SettingViewState?,
                userId = values[3] as String?,
                networkConnectionState = values[5] as SessionState,
            )
        },
        buildSettingsState(
            SettingsDefaults.EMPTY,
            null,
            null,
            null,
            (connectivityMonitor as NetworkStateMonitor).status.value as SessionState,
        ),
        false,
    )

    fun onResume() {
    }

    /**
     * Exposes uiState as the StateSource stream, returning the same StateFlow instance on every
     * call.
     */
    override fun flow(): StateFlow<SettingsViewState> {
        return uiState
    }

    /**
     * Rebuilds the full list on each call. The click actions created here capture
     * settingsItemFactory and userId and run only when tapped. A null conn leaves every count
     * null.
     */
    fun buildSettingsState(
        conn: SettingsDefaults?,
        entitlements: SettingViewState?,
        userInfo: SettingViewState?,
        userId: String?,
        networkConnectionState: SessionState,
    ): SettingsViewState {

        // Three stats in a fixed order: Following, Favorites, Wallpapers. Labels come from
        // screenComposer strings, and counts are null whenever conn is null.
        val connectionsState = ProfileConnectionsViewState(
            listOf(
                screenComposer.buildStatItem(
                    ConnectionType.Following,
                    screenComposer.strings.getString("following"),
                    conn?.artistsCount
                ),
                screenComposer.buildStatItem(
                    ConnectionType.Favorites,
                    screenComposer.strings.getString("favorites"),
                    conn?.favoritesCount,
                ),
                screenComposer.buildStatItem(
                    ConnectionType.Wallpapers,
                    screenComposer.strings.getString("wallpapers"),
                    conn?.wallpapersCount,
                ),
            ),
        )

        // Wraps the stat row so it can sit in the settings list beside the other items.
        val fake = ViewStateWrapper(connectionsState)

        val entitlementsSummary = SettingsItemFactory.createPermissionItem(
            "Entitlements Summary",
            null,
            ClickAction { settingsItemFactory.copyEntitlementsSummary() },
        )

        // Without a user id this row is null and listOfNotNull drops it. For example, the initial
        // state passes null, so User ID appears only after the analytics flow emits a non-null id.
        val userIdItem = if (userId != null) {
            SettingsItemFactory.createPermissionItem(
                "User ID",
                userId,
                ClickAction { settingsItemFactory.copyToClipboard("copy user ID", userId) }
            )
        } else {
            null
        }

        // Shows the network state's name with no click action, so the row is display only.
        val netState = SettingsItemFactory.createPermissionItem(
            "Network State",
            networkConnectionState.name,
            null,
        )

        // listOfNotNull first drops null entries: a missing user id row, entitlements or user
        // info, and the two literal nulls. flatMap then casts each element of a nested list, so a
        // list holding any other type throws ClassCastException. An entry that is neither a list
        // nor an item throws IllegalArgumentException.
        return SettingsViewState(
            debugMenu = debugSettingsState,
            list = listOfNotNull(
                fake,
                settingsItemFactory.divider,
                entitlementsSummary,
                settingsItemFactory.helpItem,
                settingsItemFactory.subscriptionItem,
                userIdItem,
                settingsItemFactory.divider,
                netState,
                settingsItemFactory.permissionsItem,
                settingsItemFactory.connectionItem,
                settingsItemFactory.deviceItem,
                settingsItemFactory.divider,
                settingsItemFactory.appVersionItem,
                settingsItemFactory.buildItem,
                settingsItemFactory.installSourceItem,
                settingsItemFactory.divider,
                settingsItemFactory.profileHeading,
                entitlements,
                userInfo,
                settingsItemFactory.divider,
                settingsItemFactory.contentHeading,
                settingsItemFactory.contentItems,
                settingsItemFactory.divider,
                settingsItemFactory.darkModeSwitch,
                settingsItemFactory.gridSwitch,
                settingsItemFactory.previewSwitch,
                settingsItemFactory.notificationsSwitch,
                settingsItemFactory.autoDownloadSwitch,
                null,
                null,
                settingsItemFactory.divider,
                settingsItemFactory.debugItem,
                settingsItemFactory.copyDiagnosticsItem,
            ).flatMap { item ->
                // Nested item lists are flattened into the single settings list.
                when (item) {
                    is List<*> -> item.map { it as SettingViewState }
                    is SettingViewState -> listOf(item)
                    else -> throw IllegalArgumentException("Unknown type: ${item::class}")
                }
            },
            debugVisible = true,
            stateSnapshot = collectionFlow.snapshot(),
        )
    }
}
