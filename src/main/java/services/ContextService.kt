package services

import android.content.Context

/** The services reached through a context, the application's where it has one (`app.ui.host.HostState`'s lazy). */
class ContextService(val context: Context)
