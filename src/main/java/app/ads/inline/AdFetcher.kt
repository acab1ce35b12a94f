package app.ads.inline

/** The inline ads' host the DI hands the feed's ad loader (DefinitionFactory3 kind 1; `AdLoader`'s `InlineAdHost`). */
interface AdFetcher
