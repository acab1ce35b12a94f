package ui

import android.view.Window
import android.view.WindowManager

/**
 * Puts the activity's window in production form or not: a production window is secure (no
 * screenshots or recordings of its content), any other is left open to capture. The activities
 * pass `production = false`.
 */
fun Window.coerceProduction(production: Boolean) {
    if (production) {
        addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    } else {
        clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
