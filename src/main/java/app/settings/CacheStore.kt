package app.settings

import app.remote.session.ContentRepository
import app.remote.session.Session

/**
 * The settings repository's [SettingsObservation] over the content repository the DI hands it
 * (the session, as `network.DatabaseSchema` and the content downloader read it).
 */
class CacheStore(private val repository: ContentRepository) : SettingsObservation {
    override val preferences: Session
        get() = repository as Session
}
