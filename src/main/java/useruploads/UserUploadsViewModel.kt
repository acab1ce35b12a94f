package useruploads

import app.debug.TitledScreenViewModel
import app.paywall.ui.PaywallButtons

/**
 * The iOS native-feed showcase, a debug screen (the graph's screen 23, registered under
 * `ShowcaseIosNativeFeedRoute`), titled with its name.
 */
class UserUploadsViewModel(paywallButtons: PaywallButtons) : TitledScreenViewModel(paywallButtons, "iOS native feed showcase")
