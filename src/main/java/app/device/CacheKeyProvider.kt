/*
 * Builds a lowercase cache key from DeviceInfo: manufacturer, model and modelId joined by
 * underscores with all whitespace removed, using the root locale; both variants yield the same
 * key.
 */
package app.device

import java.util.Locale

class CacheKeyProvider(val info: DeviceInfo, private val variant: Int) : () -> String {
    override fun invoke(): String = when (variant) {
        0 -> {
            val manufacturer = info.oem.lowercase(Locale.ROOT)
            val model = info.model.lowercase(Locale.ROOT)
            // A null modelId becomes empty, so "Acme", "X 1" and null give "acme_x 1_", which
            // whitespace removal turns into "acme_x1_".
            val modelId = info.modelId.orEmpty().lowercase(Locale.ROOT)
            "${manufacturer}_${model}_$modelId".replace("\\s".toRegex(), "")
        }
        else -> {
            val manufacturer = info.oem.lowercase(Locale.ROOT)
            val model = info.model.lowercase(Locale.ROOT)
            val modelId = info.modelId.orEmpty().lowercase(Locale.ROOT)
            "${manufacturer}_${model}_$modelId".replace("\\s".toRegex(), "")
        }
    }
}
