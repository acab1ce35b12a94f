package app.home

/*
 * Only the members app.screen.AppNavigator uses of app.home.ViewModelParams, whose first-commit file
 * app/home/ViewModelParams.java is still out (README). This file goes when that one comes in.
 */
class ViewModelParams
