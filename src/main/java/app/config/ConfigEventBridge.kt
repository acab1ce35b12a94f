package app.config

import source.PreferencesRepository

/**
 * The ConfigEventBridge the DI's service module serves (`app.di3.ServiceDefinitions`) over what it
 * is handed; no file reads a member of it.
 */
class ConfigEventBridge(
    val preferences: PreferencesRepository,
    val eventEmitter: Any,
)
