package screen

/**
 * The onboarding state as the DI builds it (ModuleDefinitions kind 3), [enabled] when it sets it.
 */
class OnboardingStateImpl {
    var enabled: Boolean = false
}
