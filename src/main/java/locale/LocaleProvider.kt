package locale

import android.content.Context

/** The app's locale source as the DI builds it, over the application [context]. */
class LocaleProvider(val context: Context)
