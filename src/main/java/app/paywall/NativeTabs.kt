/*
 * Holds everything the native tabbed paywall screen draws as one immutable PaywallViewState:
 * header items, plan tabs with their starting page, the purchase button, footer and the sinks for
 * pager and view events; buildPaywall leaves showAsModalSheet false.
 */
package app.paywall

import image.ImageViewState
import app.meta.ProductState
import action.search.loader.EmitAdapter
import app.tabs.PlanSelectionTabs
import theme.ThemeState
import app.ui.compose.ButtonRow as ButtonItem
import app.ui.compose.ColumnItem as ContainerItem
import app.ui.compose.TextItem as TitleItem

data class NativeTabs(
    val theme: ThemeState,
    val close: ContainerItem,
    val featureImageViewState: ImageViewState,
    val subscriptionTitle: TitleItem,
    val initialTabPage: Int,
    val planSelectionTabs: PlanSelectionTabs,
    val planSelectionLastPagerStateUpdateSink: EmitAdapter?,
    val actionButton: ButtonItem,
    val footerItem: ContainerItem,
    val showAsModalSheet: Boolean = false,
    val paywallViewEventSink: ProductState,
) : PaywallViewState()
