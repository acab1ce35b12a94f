package app.home.onboarding

/*
 * Only the members app.screen.AppNavigator uses of app.home.onboarding.SuggestedTabs, whose first-commit file
 * app/home/onboarding/SuggestedTabs.java is still out (README). This file goes when that one comes in.
 */
class SuggestedTabs
