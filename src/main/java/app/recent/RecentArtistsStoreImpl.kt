package app.recent

import app.content.id.ArtistId
import app.content.id.RemixId
import app.identity.SettingsSchema
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * [RecentArtistsStore] over the stored `recentArtistIds` setting of [settings]: one string of ids
 * joined with "<||>" (the form `ArtistViewModel` writes back), split again on each change in [scope].
 */
class RecentArtistsStoreImpl(val settings: SettingsSchema, scope: CoroutineScope) : RecentArtistsStore {
    override val recentIds: StateFlow<List<ArtistId>> =
        settings.recentArtistIds.map { split(it as String?) }
            .stateIn(scope, SharingStarted.Eagerly, split(settings.recentArtistIds.value as String?))

    private val remixIds = MutableStateFlow<List<RemixId>>(emptyList())

    override fun add(remixId: RemixId) {
        remixIds.value = listOf(remixId) + (remixIds.value - remixId)
    }

    private fun split(joined: String?): List<ArtistId> =
        if (joined.isNullOrEmpty()) emptyList() else joined.split("<||>").map { ArtistId(it) }
}
