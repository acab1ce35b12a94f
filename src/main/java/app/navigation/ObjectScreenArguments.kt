package app.navigation

/*
 * The screen arguments that carry nothing but the screen; ScreenArgumentRegistry serializes each as
 * an object under "telmeto.screen.ScreenArgument.<name>" (kind 0 and its own kind).
 */

data object AccountScreenArgument : ConfigUpdate()

data object ArtistsScreenArgument : ConfigUpdate()

data object BannerExportScreenArgument : ConfigUpdate()

data object DataConsentScreenArgument : ConfigUpdate()

data object RewardAdInternalScreenArgument : ConfigUpdate()

data object SearchResultsScreenArgument : ConfigUpdate()

data object SearchScreenArgument : ConfigUpdate()

data object ShowcaseAdsScreenArgument : ConfigUpdate()

data object ShowcaseIosNativeFeedScreenArgument : ConfigUpdate()

data object ShowcaseTypefaceIosScreenArgument : ConfigUpdate()

data object ShowcaseTypefaceScreenArgument : ConfigUpdate()

data object SignUpScreenArgument : ConfigUpdate()
