package app.modules

import cache.CacheKind
import disk.DiskCache
import disk.RealSnapshot
import okio.BufferedSource
import okio.ByteString.Companion.encodeUtf8
import okio.Source
import okio.buffer
import okio.use
import options.Options
import provider.DiskCacheProvider
import request.DataSource
import request.DiskMissEvent
import request.ImageResult
import request.SourceResult
import util.closeQuietly
import v4.RealEditor

/** Reads sources from the disk cache and writes fetched sources into it. */
class DiskCacheInterceptor(diskCache: DiskCacheProvider) : Interceptor {

    val cache: Lazy<DiskCache> = lazy(diskCache)

    override suspend fun intercept(chain: InterceptorChain): ImageResult {
        val request = chain.request
        val options = chain.options

        // Data with no disk cache key bypasses the cache entirely.
        val cacheKey = chain.getRegistry().cacheKey(request.data, options, CacheKind.Disk)
            ?: return chain.proceed(request)

        // Any failure reading the cache counts as a miss instead of failing the request.
        val snapshot = runCatching {
            if (options.diskCachePolicy.isReadable) {
                // Entries are stored under the SHA-256 hex of the key, so arbitrary key text maps
                // to a fixed-length name.
                cache.value.lruCache.get(cacheKey.encodeUtf8().sha256().hex())?.let { RealSnapshot(it) }
            } else {
                null
            }
        }.getOrNull()

        if (snapshot != null) {
            val source = try {
                openSource(snapshot)
            } finally {
                snapshot.closeQuietly()
            }
            return SourceResult(source, DataSource.Disk, emptyMap())
        }

        if (!request.suppressEvents) {
            chain.emitEvent(DiskMissEvent)
        }

        val result = chain.proceed(request)
        if (result is SourceResult) {
            val writeResult = runCatching {
                // Here snapshot is always null, so a fresh entry is edited; a write failure fetches
                // the data again below.
                writeToDisk(options, cacheKey, snapshot, result.source)
            }
            // A failed write has closed the fetched source, so the data is fetched again.
            val written = writeResult.getOrElse { return chain.proceed(request) }

            if (written != null) {
                // The source was consumed and closed by the write, so the result is reopened from
                // the committed entry.
                val source = try {
                    openSource(written)
                } finally {
                    written.closeQuietly()
                }
                return SourceResult(source, result.dataSource, result.extras)
            }
        }
        return result
    }

    /** Opens the data file of the given snapshot. */
    fun openSource(snapshot: RealSnapshot): BufferedSource {
        val fileSystem = cache.value.fileSystem
        val lruSnapshot = snapshot.snapshot
        check(!lruSnapshot.closed) { "snapshot is closed" }
        // Index 1 of the clean files is read as the data file.
        return fileSystem.source(lruSnapshot.entry.cleanFiles[1]).buffer()
    }

    /**
     * Writes [source] into the entry for [key]. An existing [snapshot] is closed first and
     * its entry is edited instead.
     */
    fun writeToDisk(
        options: Options,
        key: String,
        snapshot: RealSnapshot?,
        source: Source,
    ): RealSnapshot? {
        if (!options.diskCachePolicy.isWritable) {
            snapshot?.closeQuietly()
            return null
        }

        val editor = snapshot?.let { existing ->
            val lruSnapshot = existing.snapshot
            val lruCache = lruSnapshot.cache
            // Closing the snapshot and opening the editor under the cache lock keeps another
            // caller from taking the entry in between.
            val lruEditor = synchronized(lruCache.lock) {
                lruSnapshot.close()
                lruCache.edit(lruSnapshot.entry.key)
            }
            lruEditor?.let { RealEditor(it, 24) }
        } ?: cache.value.lruCache.edit(key.encodeUtf8().sha256().hex())?.let { RealEditor(it, 24) }
            ?: return null

        try {
            // The sink is closed before commit so every byte is flushed before the entry is
            // published.
            cache.value.fileSystem.sink(editor.data()).buffer().use {
                it.writeAll(source)
            }
            return editor.commitAndGet()
        } catch (e: Exception) {
            try {
                editor.editor.complete(false)
            } catch (ignored: Exception) {
                // The write already failed; a failing abort is ignored.
            }
            throw e
        } finally {
            // The source is closed on every path, including a disabled write that returned early
            // above it is not.
            source.closeQuietly()
        }
    }
}
