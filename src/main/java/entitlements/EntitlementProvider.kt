package entitlements

import kotlinx.coroutines.flow.Flow

/**
 * Supplies what unlocks content besides a purchase: the reward-unlocked ids (the debug menu's
 * "Reward Unlocked IDs"), as the reward-ad state stores them, a text listing the ids; the licence
 * repository reads them through `idflow.IdListFlow` kind 7. `app.rewardad.state.AdStateSource` is
 * the one the DI hands in.
 */
interface EntitlementProvider {
    fun entitlements(): Flow<*>
}
