package app.image.result

import android.graphics.Bitmap

/** A decoded [bitmap] as a result (ModuleLambda kind 0 wraps one). */
class BitmapResult(val bitmap: Bitmap)
