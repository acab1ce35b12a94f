package app.feed.render

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feed.FeedViewState
import app.feed.renderWithState
import app.render.Render
import app.spacer.SpacerViewState
import app.debug.SettingItemSpec
import app.ui.render2.renderItemState

/** Draws the views of a [app.render.Render]. */
interface ViewRenderer {
    /** Draws [view]'s state with [render], filling what [modifier] gives it. */
    @Composable
    fun Render(render: Render, view: ViewNode, modifier: Modifier)
}

/**
 * The view renderer a [app.render.Render] uses unless it is given another one. It draws the view
 * states of the feed itself: a spacer takes its width and height (nothing when it skips
 * rendering), a nested feed draws as a feed, a settings row as the settings renderer draws it
 * (`app/ui/render2/SettingTypes.kt`), a screen's state (first run, showcase, home, ...) as that screen's
 * renderer draws it; a state of any other kind draws nothing here, its
 * renderer is the one a render is given.
 */
object DefaultViewRenderer : ViewRenderer {
    @Composable
    override fun Render(render: Render, view: ViewNode, modifier: Modifier) {
        when (val state = view.viewState) {
            is SpacerViewState -> if (!state.skipRendering) {
                var size = modifier
                state.width?.let { size = size.width(it.dp.dp) }
                state.height?.let { size = size.height(it.dp.dp) }
                Spacer(size)
            }
            is FeedViewState -> renderWithState(render, state, modifier)
            is SettingItemSpec -> renderItemState(render, state, modifier)
            is app.signin2.SuccessState -> app.signin2.renderFirstRun(state, modifier)
            is app.showcase2.ShowcaseState -> app.showcase2.renderShowcase(render, state, modifier)
            is app.home.HomeState -> app.home.renderHome(render, state, modifier)
            is app.dataconsent.DataConsentViewState -> app.dataconsent.renderDataConsent(render, state, modifier)
            is app.showcase2.Success -> app.showcase2.renderSingleAction(render, state, modifier)
            is ui.edgefade.NoDataViewState -> ui.edgefade.renderNoData(state, modifier)
            is app.profile.ProfileConnectionsViewState -> app.profile.renderConnections(state, modifier)
            is app.paywall.NativeTabs -> app.paywall.renderPaywall(render, state, modifier)
            is app.artist2.FeedSuccessState -> if (state.feedViewState.views.isNotEmpty()) renderWithState(render, state.feedViewState, modifier)
            is app.artist2.ArtistsContent -> renderWithState(render, state.feedViewState, modifier)
            is app.folder.FolderHeader -> app.playback.ComposeBridges.invokeSlot(app.ui2.ComposeContentLambda(render, modifier, state, 13), androidx.compose.runtime.currentComposer)
            is app.artist2.ArtistPreviewViewState -> app.artist2.renderArtistPreview(render, state, modifier)
            is app.collection.viewstate.CollectionPreviewViewState -> app.collection.viewstate.renderCollectionPreview(render, state, modifier)
            is app.artist.WallpaperItemViewState -> app.artist.renderWallpaperItem(render, state, modifier)
            is app.debug.SettingsViewState -> app.debug.renderSettings(render, state, modifier)
            is app.search.SearchResultsViewState -> app.search.renderSearchResults(render, state, modifier)
            is app.search.SearchViewState -> app.search.renderSearch(state, modifier)
            is widget.connections.Success -> widget.connections.renderConnections(render, state, modifier)
            is app.signin.SignUpViewState -> app.signin.renderSignUp(state, modifier)
            is app.account.AccountViewState -> app.account.renderAccount(render, state, modifier)
            is app.reward.error.ErrorScreenState -> app.reward.error.renderErrorScreen(render, state, modifier)
            is app.reward.Success -> app.reward.ui.renderRewardAdError(render, state, modifier)
            is promo.UpgradePromoViewState -> promo.renderUpgradePromo(render, state, modifier)
            is app.ui.compose.MenuItemViewState -> app.ui.compose.renderMenuItems(state, modifier)
            is app.showcase.ShowcaseTypefaceViewState -> app.showcase.renderTypefaceShowcase(state, modifier)
        }
    }
}
