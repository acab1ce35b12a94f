package app.settings

import app.remote.session.Session

/** What [SettingsRepository] follows its settings keys in: the [preferences] session's endpoints. */
interface SettingsObservation {
    val preferences: Session
}
