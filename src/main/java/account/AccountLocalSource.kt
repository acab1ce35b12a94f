package account

/** The account's local source the DI resolves and hands to the home repository (SingleDefinitions 0). */
interface AccountLocalSource
