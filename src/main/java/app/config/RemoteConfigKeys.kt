package app.config

/**
 * The remote-config key of a camel-case name: each upper-case letter becomes an underscore and
 * its lower-case form, as the config params' keys are written ("feedAdsEnabled" gives
 * "feed_ads_enabled").
 */
fun String.asRemoteConfigKey(): String = buildString {
    for (c in this@asRemoteConfigKey) {
        if (c.isUpperCase()) {
            if (isNotEmpty()) append('_')
            append(c.lowercaseChar())
        } else {
            append(c)
        }
    }
}
