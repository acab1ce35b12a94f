package app.ads.inline

/** The inline ads' host the DI hands the feed's ad loader (DefinitionFactory3 kind 1; `AdLoader`'s `InlineAdHost`, which it keeps no reference to); it holds nothing. */
object AdFetcher
