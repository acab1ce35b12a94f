package app.placement

/** Where in the app an ad is placed; the inline ad loader asks for its ads as the feed's AdMob ad. */
enum class AdPlacement {
    FEED_ADMOB_AD,
}
