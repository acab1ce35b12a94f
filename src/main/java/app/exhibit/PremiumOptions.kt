package app.exhibit

import app.plus.PlusTier

/**
 * Options for opening the premium (paywall) screen, handed to `ScreenPresenter.openPremium`:
 * the plan the paywall opens on (`PlusUpsellLauncher`), or null for the paywall's own default.
 */
class PremiumOptions(val plan: PlusTier? = null)
