package app.reward

import app.feed.render.ViewEvent

/** The reward-ad error screen's consent action: opens the ad consent's privacy options. */
data object OpenPrivacySettings : ViewEvent

/** The reward-ad error screen's network action: opens the device's connectivity settings. */
data object OpenNetworkSettings : ViewEvent
