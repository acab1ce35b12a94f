/*
 * An empty class with no constructor parameters, members or state.
 */
package app.onboarding

class OnboardingRepository
