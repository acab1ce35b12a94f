package app.sync

import M7.SyncRepository
import app.artwork.StateCollector
import app.paywall.NativeTabs
import app.playback.Action
import c8.FlowBuilders

private suspend fun observeState(getSourceStatus: SyncRepository, paywallTabs: NativeTabs) {
    // Source status changes are adapted into a flow and pushed into the paywall tabs.
    FlowBuilders.adapt(Action(getSourceStatus, 1)).collect(StateCollector(paywallTabs, 6))
}
