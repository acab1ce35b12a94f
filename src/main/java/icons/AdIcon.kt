package icons

/**
 * The icon image of a native ad, as carried in an ad's content state (AdContentState.icon,
 * NativeAdData.icon).
 */
interface AdIcon
