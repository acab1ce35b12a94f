package app.player

/** The player's state as the DI serves it; only resolved before the player session store is built. */
interface PlayerState
