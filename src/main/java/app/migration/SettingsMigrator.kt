package app.migration

/**
 * Migrates the settings files; the preference-file definitions (SingleDefinitionFactory3 kinds 14, 15, 19)
 * resolve it before they read a file's stored "___version", so it is created first.
 */
class SettingsMigrator
