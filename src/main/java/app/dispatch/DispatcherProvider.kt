package app.dispatch

/**
 * Where the app's coroutine dispatchers come from; the DI binds one (its `SystemDefinitions(11)`),
 * and the wallpaper screen's view model takes it.
 */
interface DispatcherProvider
