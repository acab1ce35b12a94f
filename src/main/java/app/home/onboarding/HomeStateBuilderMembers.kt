package app.home.onboarding

/*
 * Only the members app.screen.AppNavigator uses of app.home.onboarding.HomeStateBuilder, whose first-commit file
 * app/home/onboarding/HomeStateBuilder.kt is still out (README). This file goes when that one comes in.
 */
class HomeStateBuilder
