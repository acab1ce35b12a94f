package accounts

/** The account store the DI resolves and hands to its sync controller and dashboard repository (SingleDefinitions 2, 6). */
interface AccountStore
