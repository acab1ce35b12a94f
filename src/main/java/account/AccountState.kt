package account

/**
 * The account state the DI hands the library repository (DefinitionDispatcher's else kind); it
 * reads no member of it.
 */
interface AccountState
