package imagepreview

import app.bucket.viewmodel.ScopedViewModel
import app.nav.Controller
import app.rewardad.AbstractAdComponent
import app.rewardad.RewardAdInternalCurrent
import kotlinx.coroutines.flow.StateFlow

/**
 * The app's own reward-ad screen (the graph's screen 17, registered under `RewardAdInternalRoute`
 * and always opened with the fixed `RewardAdInternalScreenArgument`, which carries nothing): its state is the reward ad being shown,
 * the one the reward-ad component holds (null while none is), as the purchase view model reads it.
 */
class ImagePreviewViewModel(adComponent: AbstractAdComponent) : ScopedViewModel() {

    val state: StateFlow<RewardAdInternalCurrent?> = (adComponent as Controller).stateFlow
}
