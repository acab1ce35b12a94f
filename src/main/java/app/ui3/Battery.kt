package app.ui3

/**
 * Role of a component that tracks the current activity and is handed out by the DI scope
 * (implemented by [ActivityLifecycleObserver]); it declares no members of its own. The first
 * commit names it `Battery` here and `ConfigValueSource` beside it.
 */
interface Battery
