/*
 * Holds five unrelated callbacks in one Function1 type: the constructor stores three untyped
 * captures, and kind picks the branch that invoke runs. Each branch casts the captures and the
 * argument to the types it expects, so a mismatched kind and capture set fails with
 * ClassCastException. Kind 0 fills an image request builder for ImagePrefetcher, kind 1 reports a
 * downloaded file as a DownloadSuccess, and kind 2 drops an active download and resumes a
 * continuation. Kind 3 builds a value from two captured endpoints. Any other kind pushes a
 * preference value to a sync client.
 */
package app.images2

import Dj.f_2
import Dj.o_2
import Dj.t_2
import Dj.z
import Gj.C_2
import app.download.DownloadSuccess
import app.download.UrlDownloader
import app.events.SyncEvent
import app.icon2.Labeled2
import app.image.IconRes
import app.log.Logging
import app.meta.CallbackLambda
import app.prefsync.PreferenceSyncer
import app.tabs.RetryPolicy
import app.theme.ThemeValue
import app.ui.common.ComposeHelpers
import app.viewmodel.ImagePrefetchEntry
import app.viewmodel.SettingEntry
import purchase.w_2
import purchase.x_2
import o8.q_2
import source.FileSource
import java.io.File

/**
 * Single-argument callback holding three captured values; [kind] selects which body runs.
 */
class PrefetchDispatchLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * The arguments are reordered: key becomes first and downloader becomes second, giving kind 2.
     */
    constructor(downloader: UrlDownloader, key: String, continuation: x_2) : this(key, downloader, continuation, 2)

    /**
     * name becomes first and file becomes second, giving kind 1.
     */
    constructor(file: File, continuation: x_2, name: String) : this(name, file, continuation, 1)

    /**
     * Kind 3 returns the built value; every other kind returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val xBuilder = p1 as mg.k_2
                // first may be null here, since the cast allows it.
                xBuilder.a = first as String?
                val imageViewState = (second as IconRes).currentState()
                // Size is set only when the icon has a current state whose size spec converts;
                // otherwise the builder keeps its existing b.
                val size =
                    imageViewState?.sizeSpecLazy?.value?.let { ComposeHelpers.toSizeOrNull(it) }

                size?.let {
                    xBuilder.b = it
                }

                // Attaches a per-entry callback of kind 4 to the request.
                xBuilder.c.add(
                    CallbackLambda(
                        third as ImagePrefetchEntry,
                        4,
                    ),
                )
            }
            1 -> {
                val file = second as File
                file.absolutePath
                val absolutePath = file.absolutePath
                val source = FileSource(absolutePath)
                // first holds the name passed to the secondary constructor.
                val success = DownloadSuccess(first as String, source)
                ComposeHelpers.consumeResult(third as x_2, success)
            }
            // The key is removed from activeDownloads before the continuation is resumed with
            // null.
            2 -> {
                (second as UrlDownloader).activeDownloads.remove(first as String)
                (third as w_2).e0(null)
            }
            3 -> {
                val modifier = p1 as q_2
                // Both endpoints are nullable, but the !! below throws NullPointerException if
                // either is null.
                val start = second as o8.d_2?
                val end = third as o8.d_2?
                return modifier.k(C_2(start!!, end!!))
            }
            else -> {
                // A null value fails this cast before any sync work is done.
                val value = p1 as Any
                val syncer = first as PreferenceSyncer
                // Keys listed as ignored are not pushed to the sync client.
                if (!syncer.ignoredKeys.contains((second as SettingEntry).key as String?)) {
                    val entry = third as SettingEntry
                    val client = syncer.client
                    val key = entry.key as String
                    Logging.logger(client.getPrimary())
                    value.toString()
                    // ThemeValue and Labeled2 values are only logged and are never sent.
                    if (value !is ThemeValue && value !is Labeled2) {
                        val sender = client.getSecondary()
                        SyncEvent.UpdatePreferenceValues
                        // Collects exactly one encoded value under the setting's key; its map
                        // becomes the sent object.
                        val builder = RetryPolicy(4)
                        // Int, Long, Float and Double share one encoder. A type not listed here,
                        // such as a List, throws UnsupportedOperationException.
                        when (value) {
                            is String -> {
                                builder.put(o_2.b(value), key)
                            }
                            is Boolean -> {
                                builder.put(t_2(value, false, null), key)
                            }
                            is Int -> {
                                builder.put(o_2.a(value), key)
                            }
                            is Long -> {
                                builder.put(o_2.a(value), key)
                            }
                            is Float -> {
                                builder.put(o_2.a(value), key)
                            }
                            is Double -> {
                                builder.put(o_2.a(value), key)
                            }
                            is Set<*> -> {
                                // Every element must be a String: a set such as {"a", 1} throws
                                // before anything is sent.
                                for (item in value) {
                                    if (item !is String) {
                                        throw IllegalArgumentException("Failed requirement.")
                                    }
                                }
                                val jsonArray = f_2(value.map { o_2.b(it as String) })
                                builder.put(jsonArray, key)
                            }
                            else -> throw UnsupportedOperationException(
                                "Type ${value::class.simpleName} is unsupported",
                            )
                        }
                        val obj = z(builder.map)
                        // The object is serialized with z's companion serializer and handed to the
                        // client's secondary sender.
                        sender.send(Dj.d_2.d.d(z.Companion.serializer(), obj))
                    } else {
                        Logging.logger(client.getPrimary())
                        value::class.simpleName
                    }
                }
            }
        }
        return Unit
    }
}
