package app.typeface

import typefaces.TypefaceProvider
import typefaces.TypefaceWrapper

/**
 * The typefaces a [app.render.Render] uses unless it is given a loader of the app's fonts (a
 * [TypefaceCache] needs a Context): it loads none, so text falls back to the system typeface.
 */
object DefaultTypefaceRepository : TypefaceProvider {
    override val regularTypeface: TypefaceWrapper? get() = null
    override val boldTypeface: TypefaceWrapper? get() = null
}
