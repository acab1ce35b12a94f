package app.ads.inline

/** Fetches the inline ads; the DI resolves it and hands it on (DefinitionFactory3 kind 1). */
interface AdFetcher
