package entitlements

/** The entitlement checker the DI resolves and hands to the library repository (ModuleLambdas 1). */
interface EntitlementChecker
