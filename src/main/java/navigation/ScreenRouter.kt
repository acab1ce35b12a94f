package navigation

/** The screen router the DI serves (LazyKindProvider 12, through app.di3.LazyProvider 2). */
interface ScreenRouter
