package app.nav

import app.rewardad.AbstractAdComponent
import app.rewardad.AdAvailability
import app.rewardad.AdPresenter
import app.rewardad.RewardAdInternalCurrent
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The reward-ad component the DI builds (SingleDefinitionFactory2 kind 1) from the ad presenter
 * and the ad's availability; CompositeListener queries [availability] when the ad starts.
 */
class Controller(
    @JvmField val presenter: AdPresenter,
    @JvmField val availability: AdAvailability,
) : AbstractAdComponent() {
    /** The reward ad being shown (its spec and callbacks); null while none is. */
    @JvmField
    val stateFlow = MutableStateFlow<RewardAdInternalCurrent?>(null)
}
