package telmeto.config

import v4.Feature

data class ConfigEntry(
    val key: String,
    val default: Any?,
    val allowEmptyValue: Boolean
) {

    /**
     * Feature-based entries take the feature key and never allow an empty value.
     */
    constructor(feature: Feature, default: Double?) : this(
        feature.key,
        default,
        false
    )

    /**
     * The compiled argument order FeatureFlags calls: the default first, then the key.
     */
    constructor(default: Any?, key: String, allowEmptyValue: Boolean) : this(key, default, allowEmptyValue)
}
