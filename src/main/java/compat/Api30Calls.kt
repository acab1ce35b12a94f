package compat

import android.content.Context
import android.os.Build
import android.view.Display
import android.view.WindowManager
import androidx.annotation.RequiresApi

/**
 * Context calls added in API 30, kept in one class so older devices never load them: a window
 * context derived from a display context, and the display a context is associated with.
 */
@RequiresApi(Build.VERSION_CODES.R)
object Api30Calls {

    /**
     * A window context on [context]'s display: the context Android 11 requires before a display
     * may be read from a non-activity context. The window type is the plain application type.
     */
    fun deriveContext(context: Context): Context =
        context.createWindowContext(WindowManager.LayoutParams.TYPE_APPLICATION, null)

    /** The display [context] is associated with. */
    fun displayOf(context: Context): Display? = context.display
}
