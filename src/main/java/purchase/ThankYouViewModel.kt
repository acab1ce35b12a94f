package purchase

import app.debug.TitledScreenViewModel
import app.paywall.ui.PaywallButtons
import app.resolution.Network2

/**
 * The thank-you screen shown after a purchase (the graph's screen 25, opened with its
 * `ThankYouScreenArgument`, which carries nothing), titled with the "wallpaperCollectionPurchased"
 * string.
 */
class ThankYouViewModel(paywallButtons: PaywallButtons, strings: Network2) :
    TitledScreenViewModel(paywallButtons, strings.getString("wallpaperCollectionPurchased"))
