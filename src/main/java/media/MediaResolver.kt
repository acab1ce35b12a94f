package media

import android.content.Context

/**
 * The media resolver as the DI builds it (DefinitionDispatcher kind 15), over the application
 * [context].
 */
class MediaResolver(val context: Context)
