package analytics.events

import android.os.Build
import android.os.Bundle

/** The parameter bundle an event is logged with. */
object EventBundles {
    /**
     * Each of [params] (name to value pairs) put as a string, then the device's SDK level under
     * "android_sdk_version" as "api_<level>".
     */
    @JvmStatic
    fun buildSdkBundle(params: List<*>?): Bundle {
        val bundle = Bundle()
        params?.forEach { (it as Pair<*, *>).let { (name, value) -> bundle.putString(name.toString(), value?.toString()) } }
        bundle.putString("android_sdk_version", "api_${Build.VERSION.SDK_INT}")
        return bundle
    }
}
