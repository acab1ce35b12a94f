package app.rewardad

/**
 * The source of reward-ad products the DI binds (its `AdSource`) and hands to AdComponentFactory;
 * NoOpAdComponent is the kind that offers none. Callers use no member of it.
 */
interface ProductState
