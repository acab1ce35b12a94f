package app.paywall

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.image.renderContentImage
import app.render.Render
import app.resolution.Network2
import app.ui.button.renderButton
import app.ui.compose.ColumnItems
import app.ui.compose.MenuItem
import app.ui.compose.TextItem
import image.ImageViewState
import org.koin.core.context.GlobalContext
import subscriptionplan.SubscriptionPlanViewState

/**
 * The paywall in its [NativeTabs] state: its close icon (a tap running its click), its image, its
 * title, its plan tabs (a tab's title tapped shows its page: the plan's features and its billing
 * options, an option tapped sending its event), its action button (the purchase) and its footer's
 * texts. The pager-state sink records a pager's scroll, which tabs drawn in place have none of.
 */
@Composable
fun renderPaywall(render: Render, state: NativeTabs, modifier: Modifier) {
    var page by remember(state.initialTabPage) { mutableIntStateOf(state.initialTabPage) }
    Column(modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
        (state.close as? MenuItem)?.let { close ->
            val description = GlobalContext.get().get<Network2>().getString("close")
            renderContentImage(render, ImageViewState.EMPTY.copy(image = close.icon), Modifier.semantics { contentDescription = description }.clickable { close.clickAction?.invoke() })
        }
        renderContentImage(render, state.featureImageViewState, Modifier)
        Text(state.subscriptionTitle.text.describe())
        Row {
            state.planSelectionTabs.titles.forEachIndexed { index, title -> Text(title.describe(), Modifier.clickable { page = index }) }
        }
        state.planSelectionTabs.pages.getOrNull(page)?.let { plan ->
            plan.subscriptionFeatures.forEach { Text((it as PaywallFeatureViewState).label.describe()) }
            plan.plusPlans.forEach { renderPlanOption(it as SubscriptionPlanViewState) }
        }
        renderButton(render, state.actionButton.buttonContent)
        Row {
            (state.footerItem as? ColumnItems)?.content?.filterIsInstance<TextItem>()?.forEach { item ->
                val action = item.eventAction ?: item.clickAction
                Text(item.text.describe(), Modifier.clickable(enabled = action != null) { action?.invoke() })
            }
        }
    }
}

/** A plan's billing option: its title's texts, its highlight and price, a tap sending its event. */
@Composable
fun renderPlanOption(option: SubscriptionPlanViewState) {
    Column(Modifier.clickable { option.eventSink(option.event) }) {
        (option.title as? ColumnItems)?.content?.filterIsInstance<TextItem>()?.forEach { Text(it.text.describe()) }
        option.highlight?.let { Text(it.describe()) }
        Text(option.price.describe())
    }
}
