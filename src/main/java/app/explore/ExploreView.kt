package app.explore

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.exhibit.ExhibitViewState
import app.highlights.HighlightItem
import feed.FeedUpdate
import sections.ViewSpec

/**
 * The explore tab's page in its feed [update]: the carousel of the update's first highlights
 * section, each page as the explore loader's artwork mapper builds it (`ArtistViewStateMapper`'s
 * explore carousel pages). No built composable draws the carousel or its exhibit cards (the first
 * commit's `HighlightCarousel` stands in the R8-merged `app/menu/ui/ViewContent.kt`, out), so each
 * page shows its card's labels, a tap running the page's click (the highlight's destination).
 */
@Composable
internal fun renderExplore(explore: ExploreViewModel, update: FeedUpdate, modifier: Modifier) {
    val section = update.items?.filterIsInstance<ViewSpec>()?.firstOrNull() ?: return
    val mapper = explore.highlightsLoader.artworkRepository
    val pages = remember(section) {
        section.highlights.highlights.map { mapper.mapExhibit(it as HighlightItem) }
    }
    Column(modifier) {
        pages.forEach { page ->
            val card = page.view.viewState as? ExhibitViewState
            Column(Modifier.clickable(enabled = page.onClick != null) { page.onClick?.invoke() }) {
                card?.label?.let { Text(it.describe()) }
                card?.additionalLabel?.let { Text(it.describe()) }
            }
        }
    }
}
