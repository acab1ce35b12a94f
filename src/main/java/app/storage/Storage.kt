package app.storage

import android.content.Context
import app.di.SystemServiceProvider

/**
 * The device's telephony service, fetched on first read of [telephonyLazy] (the
 * [SystemServiceProvider] kind that gives the TelephonyManager).
 */
class Storage(context: Context) {
    @JvmField
    val telephonyLazy: Lazy<Any?> = lazy(SystemServiceProvider(context, 4))
}
