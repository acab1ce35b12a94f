package app.holder

/**
 * The kinded holder the DI builds as `Holder(0)` (DefinitionDispatcher3 kind 5) and hands to
 * [app.accountsync.AccountDataManagerDefault], which keeps no reference to it; no caller reads a
 * member of it, so it holds only its kind.
 */
class Holder(val kind: Int)
