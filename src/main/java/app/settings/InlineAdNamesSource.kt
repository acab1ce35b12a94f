package app.settings

/** The source of the inline ad names; served by the DI (DependencyProvider 1). */
interface InlineAdNamesSource
