package app.settings

/** The reminder scheduler served by the DI (DependencyProvider 10). */
interface ReminderScheduler
