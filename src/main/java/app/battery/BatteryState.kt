package app.battery

import androidx.lifecycle.MutableLiveData

/**
 * The device's charging state the DI serves (SingleDefinition 16): [charging] is seeded with the
 * battery manager's current value and then kept by a PowerConnectionReceiver.
 */
class BatteryState {
    lateinit var charging: MutableLiveData<Boolean>
}
