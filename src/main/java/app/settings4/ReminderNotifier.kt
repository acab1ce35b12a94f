package app.settings4

/** The reminder notifier as the DI builds it (ModuleDefinitions kind 10). */
class ReminderNotifier
