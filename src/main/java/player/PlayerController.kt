package player

/** The player controller the DI serves (LazyKindProvider 10, through app.di3.LazyProvider 0). */
interface PlayerController
