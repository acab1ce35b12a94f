package app.wallpaper

import android.content.Context

/** The ads loader over the app's context (`SingleDefinitions2` kind 10, outside test runs). */
class AdsLoader(val context: Context)
