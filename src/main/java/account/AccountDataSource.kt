package account

/** The account data source the DI resolves and hands to the dashboard repository (SingleDefinitions 6). */
interface AccountDataSource
