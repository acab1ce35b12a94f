package app.logger

import android.content.Context

/** The logger over the app's context the DI serves (`SingleDefinitions2` kind 25). */
class ContextLogger(val context: Context)
