package app.tasks.dispatch

import android.content.Context
import android.graphics.Typeface

/**
 * Reads typefaces from the app's assets.
 */
object TypefaceLoader {
    /**
     * Loads the font file at [path] in the assets; null when it is missing or not a font.
     */
    @JvmStatic
    fun loadTypeface(context: Context, path: String): Typeface? =
        try {
            Typeface.createFromAsset(context.assets, path)
        } catch (e: RuntimeException) {
            null
        }
}
