package typefaces

/**
 * Gives the app's regular and bold typefaces; either is null when its font can't be loaded.
 */
interface TypefaceProvider {
    val regularTypeface: TypefaceWrapper?
    val boldTypeface: TypefaceWrapper?
}
