package app.process

import android.content.Context

/** The process observer SingleDefinition 23 builds over the application context; it holds [context]. */
class ProcessObserver(val context: Context)
