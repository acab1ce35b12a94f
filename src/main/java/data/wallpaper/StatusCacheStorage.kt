package data.wallpaper

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The stored settings [PersistentStatusCache] keeps the photo statuses in.
 */
class StatusCacheStorage(val settings: Settings) {
    /**
     * [photoStatusCache] holds the cache entries as one JSON list (null when nothing is stored);
     * writing its value stores it.
     */
    class Settings(val photoStatusCache: MutableStateFlow<String?>)
}
