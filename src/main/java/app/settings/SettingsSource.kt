package app.settings

import app.model.Tree
import kotlinx.coroutines.flow.Flow

/** The downloaded settings: [SettingsRepository] is the DI's. */
interface SettingsSource {
    /** The settings of the latest key, null while a download or decoding fails. */
    fun observeSettings(): Flow<Tree?>
}
