package app.adapt

/**
 * The signed-in account's resource as the account flows hand it on: the checks built over it
 * (`SessionCheck`, `account.AccountPresenceCheck`) read only whether one is there (null or not),
 * and the account frames keep it across suspension without reading any member.
 */
interface Resource
