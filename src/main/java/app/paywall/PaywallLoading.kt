package app.paywall

/** The paywall's state until its plans, licence and screen flows have all given a value. */
data object PaywallLoading : PaywallViewState()
