package toast

import android.content.Context

/** The toast helper the DI builds over the app's context (SingleDefinitions3 kind 2). */
class ToastHelper(val context: Context)
