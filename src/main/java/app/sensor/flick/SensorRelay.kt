package app.sensor.flick

import android.content.Context
import app.settings4.DeviceInfo
import app.timer.ApiClient

/** Relays the motion sensors' [controller] (BooleanConfigContinuation4 id 6). */
class SensorRelay(val controller: SensorController, val context: Context, val deviceInfo: DeviceInfo, val apiClient: ApiClient)
