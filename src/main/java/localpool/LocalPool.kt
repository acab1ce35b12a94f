package localpool

import android.content.Context

/** The local pool over the app's context the DI serves (`SingleDefinitions2` kind 27). */
class LocalPool(val context: Context)
