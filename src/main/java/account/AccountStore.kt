package account

/**
 * The role under which the activity's scope hands out the account store (`MainActivityDependency`
 * kind 0); the activity holds it lazily and reads no member of it, so it declares none.
 */
interface AccountStore
