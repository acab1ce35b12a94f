package lifecycletracking

import lifecycle.AppLifecycle

/** The lifecycle tracker the DI builds over the app lifecycle (SingleDefinitions 26). */
class LifecycleTracker(
    val appLifecycle: AppLifecycle,
)
