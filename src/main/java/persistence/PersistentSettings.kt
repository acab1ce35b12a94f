package persistence

import app.flow3.EventBus
import app.identity.PreferenceStore

/** The settings kept across starts (DefinitionFactory kind 15), stored in [backend], told through [eventBus]. */
class PersistentSettings(val backend: PreferenceStore, val eventBus: EventBus)
