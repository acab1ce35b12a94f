package appstate

import android.app.Application
import android.hardware.SensorManager
import app.flow3.ProviderFactory

/**
 * Process-wide holder of the application and of what its sensors support. The application is set
 * once at start; each value below is worked out on first read by [ProviderFactory].
 */
object AppHolder {
    @JvmStatic
    var application: Application? = null

    /** The system sensor manager, or null while no application has been set. */
    @JvmField
    val sensorManager: Lazy<SensorManager?> = lazy { ProviderFactory(13)() as SensorManager? }

    /** Whether a rotation vector sensor is present. */
    @JvmField
    val firstFlag: Lazy<Boolean> = lazy { ProviderFactory(14)() as Boolean }

    /** Whether a linear acceleration sensor is present. */
    @JvmField
    val secondFlag: Lazy<Boolean> = lazy { ProviderFactory(15)() as Boolean }

    /** Whether a gravity sensor is present. */
    @JvmField
    val thirdFlag: Lazy<Boolean> = lazy { ProviderFactory(16)() as Boolean }

    /** Whether all three sensors above are present. */
    @JvmField
    val fourthFlag: Lazy<Boolean> = lazy { ProviderFactory(17)() as Boolean }
}
