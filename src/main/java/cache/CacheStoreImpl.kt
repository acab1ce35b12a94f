package cache

import app.rewardad.video.CacheStore
import remoteconfig.ConfigStore

/** The cache store over the remote configuration; [isAvailable] tells whether it may be used. */
class CacheStoreImpl(
    val configStore: ConfigStore,
    private val available: Boolean,
) : CacheStore {
    fun isAvailable(): Boolean = available
}
