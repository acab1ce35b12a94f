package device

import android.content.Context

/**
 * The device's information as the DI builds it (DefinitionDispatcher kind 4), over the application
 * [context].
 */
class DeviceInfo(val context: Context)
