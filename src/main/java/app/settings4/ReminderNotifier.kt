package app.settings4

import app.screen.ScreenPresenter

/** The ReminderNotifier the DI's app module serves (`AppModule2`) over what it is handed; no file reads a member of it. */
class ReminderNotifier(val deviceInfo: DeviceInfo, val screenPresenter: ScreenPresenter)
