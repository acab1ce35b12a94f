package app.ui.host

import app.identity.PreferenceStore

/** Sets the host up from the preference store (CoreSingleDefinitions kind 5). */
class HostInitializer(val preferenceStore: PreferenceStore)
