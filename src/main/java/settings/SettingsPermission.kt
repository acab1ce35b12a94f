package settings

import result.Result

/** Whether a setting's permission was granted, as read from the result of asking for it. */
enum class SettingsPermission {
    Granted,
    Denied;

    companion object {
        fun fromResult(result: Result<*, *>): SettingsPermission =
            if (result is Result.Success<*>) Granted else Denied
    }
}
