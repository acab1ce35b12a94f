package flags

/** A pending flag override (ModuleDefinition kind 1 holds three slots of it, all null); nothing reads a member of it. */
interface FlagOverride
