package app.artist

import app.resolution.Network2

/**
 * The sheets' specs: [onboarding] is the home onboarding sheet's, its title ("homeOnboardingTitle"),
 * read from [strings] when first used.
 */
class ScreenSheets(private val strings: Network2) {
    val onboarding: Lazy<String> = lazy { strings.getString("homeOnboardingTitle") }
}
