package files

import android.content.Context

/**
 * The app's file storage as the DI builds it (DefinitionDispatcher kind 11), over the application
 * [context].
 */
class FileStorage(val context: Context)
