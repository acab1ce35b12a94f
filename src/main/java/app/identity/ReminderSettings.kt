package app.identity

/**
 * The reminder settings ModuleDefinitions kind 10 resolves before it builds the reminder notifier;
 * it reads no member of them.
 */
interface ReminderSettings
