package usercollections

import app.debug.TitledScreenViewModel
import app.paywall.ui.PaywallButtons

/**
 * The ads showcase, a debug screen (the graph's screen 22, registered under `ShowcaseAdsRoute`;
 * the debug menu's "Ads showcase" row opens it), titled with the debug row's label.
 */
class UserCollectionsViewModel(paywallButtons: PaywallButtons) : TitledScreenViewModel(paywallButtons, "Ads showcase")
