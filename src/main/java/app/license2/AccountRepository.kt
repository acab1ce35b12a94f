package app.license2

/**
 * The account's subscription products as the DI hands them out: the DI serves the
 * [SubscriptionCatalog] under this type, and its readers cast it back to the catalog for the
 * product flows.
 */
interface AccountRepository
