/*
 * Callback whose behaviour is chosen by kind. Kind 0 marks the owner dismissed. Any other kind
 * casts the value to Float and sets completed when it exceeds 0.5, so 0.6 completes onboarding and
 * 0.5 does not.
 */
package app.home.onboarding

class OnboardingStateCallback(
    private val owner: HomeOnboardingViewModel,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        if (kind != 0) {
            // Scrolling past half way completes the onboarding.
            if ((value as Float) > 0.5f) {
                if (!owner.onboardingManager.settings.completed().value) {
                    owner.onboardingManager.settings.completed().value = true
                }
            }
        } else if (!owner.dismissed) {
            owner.dismissed = true
        }
    }
}
