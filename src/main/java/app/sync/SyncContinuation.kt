package app.sync

import M7.SyncRepository
import M7.SyncUtils

/**
 * The page number is handed unchanged to the shared sync routine.
 */
private suspend fun syncPage(repo: SyncRepository, page: Int) {
    SyncUtils.sync(repo, page)
}
