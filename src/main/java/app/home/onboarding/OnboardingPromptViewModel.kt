package app.home.onboarding

import app.bucket.viewmodel.ScopedViewModel
import app.profile2.ProfileStateHolder
import kotlinx.coroutines.flow.Flow

/**
 * The home screen's filter prompt: the suggested-tab filters [homeFilterManager] shows (liked and
 * purchased, with their labels) as [promptState], beside the profile's [onboardingManager].
 */
class OnboardingPromptViewModel(
    val onboardingManager: ProfileStateHolder,
    val homeFilterManager: SuggestedTabs,
) : ScopedViewModel() {
    val promptState: Flow<*> by lazy { homeFilterManager.displayFilters.value as Flow<*> }
}
