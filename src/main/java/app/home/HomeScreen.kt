package app.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.feed.render.ViewNode
import app.feed.render.renderView
import app.feed.renderWithState
import app.profile.ProfileCuratorState
import app.render.Render
import navbar.NavigationBarItem
import navbar.NavigationBarViewState
import org.koin.core.context.GlobalContext

/**
 * The home screen in its [HomeState]: the selected tab's content above the navigation bar. The For
 * You tab draws its feed (the bound home view model's [HomeViewModel.forYouFeed], the one the
 * navigation graph shows); the Account tab its profile image (opening the settings) and its profile
 * state's connections, as the profile view model builds them; the Explore tab its feed update's highlights ([app.explore.renderExplore]).
 * The bar shows each tab's label, tapping one runs its item's click (the view model's tab selection).
 */
@Composable
fun renderHome(render: Render, state: HomeState, modifier: Modifier) {
    val viewModel = GlobalContext.get().get<HomeViewModel>()
    Column(modifier.fillMaxSize()) {
        Box(Modifier.weight(1f).fillMaxWidth()) {
            if (state.selectedTab == HomeTab.ForYou) {
                viewModel.forYouFeed.collectAsState().value?.let { renderWithState(render, it, Modifier.fillMaxSize()) }
            }
            if (state.selectedTab == HomeTab.Explore) {
                ((state.tabs as? List<*>)?.getOrNull(2) as? feed.FeedUpdate)?.let { app.explore.renderExplore(viewModel.exploreViewModel(), it, Modifier.fillMaxWidth()) }
            }
            if (state.selectedTab == HomeTab.Explore) app.search.renderSearchBar(viewModel.profileManager, viewModel.mediaManager, Modifier.align(Alignment.TopEnd))
            if (state.selectedTab == HomeTab.Account) {
                ((state.tabs as? List<*>)?.getOrNull(6) as? ProfileCuratorState)?.let {
                    renderView(render, ViewNode(viewModel.profileViewModel.value.connections(it), null, false), Modifier.fillMaxWidth(), Alignment.TopCenter)
                    app.account.renderProfileImage(render, viewModel.profileViewModel.value.profileImage(it), Modifier.align(Alignment.TopEnd))
                }
            }
        }
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceEvenly) {
            (state.navigationBar as? NavigationBarViewState)?.items?.forEach {
                val item = it as NavigationBarItem
                Text(item.text.describe(), Modifier.clickable { item.onClick() })
            }
        }
    }
}
