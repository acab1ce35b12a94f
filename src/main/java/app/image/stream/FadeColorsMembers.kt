package app.image.stream

/*
 * Only the members app.screen.AppNavigator uses of app.image.stream.FadeColors, whose first-commit file
 * app/image/stream/FadeColors.kt is still out (README). This file goes when that one comes in.
 */
class FadeColors
