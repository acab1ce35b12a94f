package app.accountsync

/**
 * The type the DI serves [AccountDataManagerDefault] as (its account-data upload); no caller
 * reads a member through it.
 */
interface ConfigProvider
