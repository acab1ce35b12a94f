package app.settings.logging

/** The settings logger the DI builds with no arguments (AppSingleDefinitions kind 23) and hands the app's setting delegate. */
class SettingsLogger
