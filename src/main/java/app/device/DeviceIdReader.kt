package app.device

import android.os.Build
import java.util.Locale

/**
 * Reads [LazyDeviceId]'s identifier: the secure Android id its `contextLazy` gives, or, when the
 * system has none, the lowercased manufacturer and model with no separator ("acme" and "x1" give
 * "acmex1").
 */
class DeviceIdReader(private val owner: LazyDeviceId) : () -> String {
    override fun invoke(): String =
        owner.contextLazy.value as String?
            ?: (Build.MANUFACTURER.lowercase(Locale.ROOT) + Build.MODEL.lowercase(Locale.ROOT))
}
