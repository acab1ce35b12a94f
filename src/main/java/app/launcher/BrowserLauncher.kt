package app.launcher

import android.content.Context
import app.flow3.EventBus
import app.ui3.Battery

/** Opens pages in the browser (`SingleDefinitions2` kind 19), over the context, the battery and the app-wide event bus. */
class BrowserLauncher(val context: Context, val battery: Battery, val eventBus: EventBus)
