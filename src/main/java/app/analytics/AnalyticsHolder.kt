package app.analytics

import android.content.Context

/** The AnalyticsHolder the DI's app module serves (`AppModule2`) over what it is handed; no file reads a member of it. */
class AnalyticsHolder(val resourceProvider: Context)
