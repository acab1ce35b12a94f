/*
 * Produces one of two results, chosen by mode. Mode 0 constructs a HomeViewModel from the
 * AppViewModel's dependencies plus the exclusion state. Any other mode combines nine flows from
 * the view model, its home view model, task manager, refresh controller and exclusions through
 * CombinedStateCollector mode 0. It then hands that flow to viewModel.buildFlow with an initial
 * view spec, which reads viewModel.homeViewModel directly.
 */
package app.screen

import exclusion.ExclusionState
import feed.feedItems
import app.home.HomeViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import refresh.RefreshState

internal class ScreenStateFactory(
    private val viewModel: AppViewModel,
    private val exclusions: ExclusionState,
    private val mode: Int,
) : () -> Any {

        override fun invoke(): Any {
            when (mode) {
                0 -> {
                    // The arguments are positional, so they must match HomeViewModel's constructor
                    // order. Apart from viewModel itself, exclusions is the only argument not read
                    // from viewModel.
                    return HomeViewModel(
                        viewModel,
                        viewModel.router,
                        viewModel.analytics,
                        viewModel.adManager,
                        viewModel.playbackController,
                        viewModel.downloadRepository,
                        viewModel.settings,
                        viewModel.accountRepository,
                        viewModel.searchRepository,
                        viewModel.subscriptionRepository,
                        viewModel.feedRepository,
                        exclusions,
                        viewModel.exclusionRepository,
                        viewModel.tabStore,
                        viewModel.userRepository,
                        viewModel.userPreferences,
                        viewModel.libraryRepository,
                        viewModel.deepLinkHandler,
                        viewModel.contentRepository,
                        viewModel.screenConfig,
                        viewModel.resourceProvider,
                        viewModel.refreshController,
                        viewModel.remoteConfig,
                        viewModel.notificationManager
                    )
                }
                else -> {
                    // The cast to Flow<ViewState> needs the suppression. The first flow becomes
                    // values[0] and exclusions.selectedItems becomes values[8] in the collector.
                    @Suppress("UNCHECKED_CAST")
                    val combinedFlow = combine(
                        viewModel.homeViewModel.homeViewState,
                        viewModel.pageState,
                        viewModel.dialogState,
                        viewModel.sheetState,
                        viewModel.homeViewModel.currentTab,
                        viewModel.homeViewModel.selectedTab.stateFlow,
                        viewModel.taskManager.tasks,
                        viewModel.refreshController.refreshState,
                        exclusions.selectedItems,
                        transform = CombinedStateCollector(viewModel, 0)
                    ) as Flow<ViewState>

                    // Read once at build time, so the initial spec does not change later. It
                    // supplies the feed items and the home screen state. Dialog, sheet, tab and
                    // task are null, refresh is Idle, and the action lambda does nothing.
                    val homeScreenViewState = viewModel.homeViewModel.homeViewState.value
                    return viewModel.buildFlow(
                        combinedFlow = combinedFlow,
                        initialViewSpec = buildViewState(
                            feedItems(homeScreenViewState),
                            null,
                            null,
                            homeScreenViewState,
                            null,
                            null,
                            RefreshState.Idle,
                            {}
                        ),
                        includeLoading = false
                    )
                }
            }
        }
}
