package component

/**
 * A feature component the DI hands out by its base type (the reward-ad component, whose kind the
 * purchase screen casts to); callers use no member of the base itself.
 */
interface ComponentBase
