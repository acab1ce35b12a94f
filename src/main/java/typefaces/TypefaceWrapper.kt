package typefaces

import android.graphics.Typeface

/**
 * One loaded typeface, as handed out by a [TypefaceProvider].
 */
data class TypefaceWrapper(val typeface: Typeface)
