package app.analytics

/** The analytics sink the DI hands to the tracker definition (SingleDefinitionFactory3 kind 6); only resolved. */
interface Analytics
