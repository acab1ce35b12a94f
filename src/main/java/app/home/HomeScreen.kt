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
import androidx.compose.ui.Modifier
import app.feed.renderWithState
import app.render.Render
import navbar.NavigationBarItem
import navbar.NavigationBarViewState
import org.koin.core.context.GlobalContext

/**
 * The home screen in its [HomeState]: the selected tab's content above the navigation bar. The For
 * You tab draws its feed (the bound home view model's [HomeViewModel.forYouFeed], the one the
 * navigation graph shows); the explore and account tabs' states are no feed and draw nothing here.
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
        }
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceEvenly) {
            (state.navigationBar as? NavigationBarViewState)?.items?.forEach {
                val item = it as NavigationBarItem
                Text(item.text.describe(), Modifier.clickable { item.onClick() })
            }
        }
    }
}
