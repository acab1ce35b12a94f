package typefaces

/**
 * The typefaces a [app.render.Render] uses unless it is given a loader of the app's fonts: it
 * loads none, so text falls back to the system typeface.
 */
object DefaultTypefaceProvider : TypefaceProvider {
    override val regularTypeface: TypefaceWrapper? get() = null
    override val boldTypeface: TypefaceWrapper? get() = null
}
