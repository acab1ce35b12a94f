package app.explore

/*
 * Only the members app.screen.AppNavigator uses of app.explore.ExploreHeaderPresenter, whose first-commit file
 * app/explore/ExploreHeaderPresenter.java is still out (README). This file goes when that one comes in.
 */
class ExploreHeaderPresenter
