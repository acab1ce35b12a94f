package app.profile2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * The home onboarding's settings: [completed] turns true once the onboarding is done, and starts
 * false as the app config's `onboardingFlag` does. While it is not completed, the onboarding is
 * active ([OnboardingUpdate.isActive]) over the "for you" tab.
 */
class OnboardingSettings {
    private val completedFlag = MutableStateFlow(false)

    fun completed(): MutableStateFlow<Boolean> = completedFlag

    fun updates(): Flow<OnboardingUpdate> = completedFlag.map { OnboardingUpdate(isActive = !it) }
}

/** One state of the home onboarding: whether it is [isActive]. */
data class OnboardingUpdate(val isActive: Boolean)
