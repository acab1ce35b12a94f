package app.exhibit

/**
 * Options for opening the premium (paywall) screen, handed to `ScreenPresenter.openPremium`; no
 * member of it is read anywhere in the tree.
 */
class PremiumOptions
