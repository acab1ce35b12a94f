package app.flow8

/*
 * Only the members app.screen.AppNavigator uses of app.flow8.ArtistScreenController, whose first-commit file
 * app/flow8/ArtistScreenController.kt is still out (README). This file goes when that one comes in.
 */
class ArtistScreenController
