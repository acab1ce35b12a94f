package app.storage

import data.wallpaper.WallpaperSystemPhotoStatusCacheEntry
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Reads back the JSON list [data.wallpaper.PersistentStatusCache] stores; nothing stored is an
 * empty list.
 */
fun decodeStatusEntries(value: String?): List<WallpaperSystemPhotoStatusCacheEntry> =
    if (value.isNullOrEmpty()) {
        emptyList()
    } else {
        Json.decodeFromString(ListSerializer(WallpaperSystemPhotoStatusCacheEntry.serializer()), value)
    }
