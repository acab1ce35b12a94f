package app.paywall.action

import app.artist.PlusUpsellLauncher
import app.artist.ScreenRegistry
import app.feed.render.ClickAction
import app.plus.PlusTier

/**
 * The click of an upgrade button: opens the paywall through [registry] on [plan] (on its own
 * default while a licence is active or pending), as [PlusUpsellLauncher] does, without its dialog.
 */
fun upgradeAction(registry: ScreenRegistry, plan: PlusTier): ClickAction =
    ClickAction(PlusUpsellLauncher(registry, plan, false))
