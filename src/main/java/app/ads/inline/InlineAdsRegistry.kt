package app.ads.inline

/** The inline ads' registry the DI serves as it is (SingleDefinitionFactory2 kind 15); it holds nothing. */
object InlineAdsRegistry
