package app.screen

/*
 * Only the members app.screen.AppNavigator uses of app.screen.StateBinder, whose first-commit file
 * app/screen/StateBinder.java is still out (README). This file goes when that one comes in.
 */
class StateBinder
