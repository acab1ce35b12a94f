package app.artist

import app.explore.ExploreHeaderPresenter
import app.explore.ExploreHeaderUpdateContinuation
import app.flow12.SettingFlow
import app.flow8.ArtistRepository
import app.settings6.SettingsAccessor
import app.settings6.SettingsBackend
import feed.FeedRepository
import feed.FeedUpdate
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import model.SettingValue
import stored.readStoredValue

/**
 * A task over four captured values, picked by [kind]. Kind 3 is the explore header's state
 * ([ExploreHeaderPresenter.headerState]): the feed's latest update, held in the artist
 * repository's scope; each update first resets the header's paging
 * ([ExploreHeaderUpdateContinuation]). Kind 4 is a stored setting's change callback: the value
 * stored in the backend (first) under the setting (fourth), read through its type (third), into
 * the setting's flow (second), as `action.search.loader.LambdaDispatcher` kinds 27 and 28 register it.
 */
class TaskRunner(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? =
        when (kind) {
            3 -> {
                val presenter = first as ExploreHeaderPresenter
                val repository = second as ArtistRepository
                val feed = fourth as FeedRepository
                feed.updates
                    .onEach(ExploreHeaderUpdateContinuation(presenter, null) as suspend (FeedUpdate?) -> Unit)
                    .stateIn(repository.scope, SharingStarted.Eagerly, null)
            }
            4 -> {
                val setting = fourth as SettingValue
                (second as SettingFlow).value =
                    readStoredValue(setting, third as SettingsAccessor<Any?>, first as SettingsBackend, setting.key)
            }
            else -> error("TaskRunner kind $kind is not written: no caller in the build uses it")
        }
}
