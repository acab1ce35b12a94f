package bitmaps

/** The app's one bitmap cache (DefinitionFactory kind 9). */
object BitmapCache
