/*
 * Collects a snapshot flow of an Action over the pager state into a StateCollector bound to the
 * paywall tabs.
 */
package app.sync

import androidx.compose.foundation.pager.PagerState as SyncRepository
import app.artwork.StateCollector
import app.paywall.NativeTabs
import app.playback.Action
import androidx.compose.runtime.snapshotFlow

private suspend fun observeState(getSourceStatus: SyncRepository, paywallTabs: NativeTabs) {
    snapshotFlow(Action(getSourceStatus, 1)).collect(StateCollector(paywallTabs, 6))
}
