package app.account

/** The account config source served by the DI (DependencyProvider 26). */
interface AccountConfigSource
