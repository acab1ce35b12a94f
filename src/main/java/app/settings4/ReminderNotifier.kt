package app.settings4

import app.screen.ScreenPresenter

/** The reminder notifier the DI serves: over what the app module hands it (`AppModule2`), or over nothing (ModuleDefinitions kind 10). */
class ReminderNotifier(val deviceInfo: DeviceInfo? = null, val screenPresenter: ScreenPresenter? = null)
