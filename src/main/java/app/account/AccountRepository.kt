package app.account

/** The account repository served by the DI (DependencyProvider 25). */
interface AccountRepository
