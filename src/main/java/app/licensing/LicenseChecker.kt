package app.licensing

/** The licence checker served by the DI (DependencyProvider 23). */
interface LicenseChecker
