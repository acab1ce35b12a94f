/*
 * One adapter object stands in for many callback types. It holds a target object and an integer
 * selector, and each interface method casts the target to the type its branch expects and forwards
 * the call. The Task continuation, Supplier and deferred-provider handlers branch on the selector.
 * Each remaining method ignores the selector and casts the target to one fixed type, so every
 * selector must be paired with a target of the matching type or the cast fails with
 * ClassCastException. Two methods carry their own logic: postRequest sends a gzip-compressed JSON
 * POST and turns failures and status codes into a result object, and one branch of then extracts a
 * registration token from a response Bundle.
 */
package app.tasks.bridge

import android.content.Context
import android.util.Log
import android.os.Bundle
import backend.BackendConfig
import backend.BackendRequest
import callbacks.Callback
import checks.Preconditions
import collect.FixedList
import collect.FixedLists
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.appcheck.AppCheckToken
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.encoders.EncodingException
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.Transaction
import com.google.firebase.firestore.auth.FirebaseAppCheckTokenProvider
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider
import com.google.firebase.firestore.local.IndexBackfiller
import com.google.firebase.firestore.local.LocalStore
import com.google.firebase.firestore.remote.Datastore
import com.google.firebase.firestore.util.AsyncQueue
import com.google.firebase.firestore.util.Supplier
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import database.DatabaseHelper
import logging.LogHelper
import mapping.IndexMapper
import mapping.ParamSlot
import mapping.ParamSource
import model.Schema
import response.ResponseDecoder
import results.ResultHolder
import storage.Config
import storage.Receiver
import storage.ReceiverRegistry
import timing.ConfigHandler
import timing.TimingConfig
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.CountDownLatch
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import okhttp3.EventListener

/**
 * Implements several callback interfaces at once; [selector] picks which target
 * a shared callback method forwards to, [delegate] is the object it works on.
 */
class ProxyDelegate(
    @JvmField val delegate: Any,
    @JvmField val selector: Int
) :
    Continuation<Any?, Any?>, IndexMapper, EventListener.Factory, Deferred.DeferredHandler<Any?>,
    ConfigHandler, Receiver, Callback,
    SuccessContinuation<Any?, Any?>, Supplier<Any?>, FirebaseInstanceIdInternal.NewTokenListener {

    /**
     * Dispatches on selector. Each listed value casts delegate to the type its helper needs and
     * returns that helper's result. The generic casts on task are unchecked, so only the delegate
     * cast is verified at run time. Any selector not listed falls to the else branch, which
     * requires delegate to be a Task.
     */
    override fun then(task: Task<Any?>): Any? = when (selector) {
        17 -> {
            Utils.a(delegate as CountDownLatch, task)
        }

        1 -> {
            CrashlyticsWorker.d(
                delegate as Runnable,
                task as Task<Void>
            )
        }

        16 -> {
            SessionReportingCoordinator.b(
                delegate as SessionReportingCoordinator,
                task as Task<Void>
            )
        }

        2 -> {
            CrashlyticsWorker.e(
                delegate as SuccessContinuation<Void?, Boolean?>,
                task as Task<Void?>
            )
        }

        18 -> {
            FirebaseFirestore.b(delegate as FirebaseFirestore, task)
        }

        19 -> {
            Query.c(delegate as Query, task)
        }

        20 -> {
            Transaction.a(delegate as Transaction, task)
        }

        21 -> {
            com.google.firebase.firestore.core.Transaction.a(
                delegate as com.google.firebase.firestore.core.Transaction,
                task
            )
        }

        24 -> {
            Datastore.a(delegate as Datastore, task)
        }

        26 -> {
            AsyncQueue.g(delegate as TaskCompletionSource<Any>, task)
        }

        28 -> {
            // Reads the registration token from the messaging response bundle
            val result = task.getResult(IOException::class.java) as Bundle?
            if (result == null) {
                // A failed task's IOException has already been rethrown unchanged by
                // getResult(IOException::class.java). A successful task that produced no Bundle is
                // reported as SERVICE_NOT_AVAILABLE.
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
            var token = result.getString("registration_id")
            // When registration_id is absent, the string stored under unregistered is returned in
            // its place as the task result.
            if (token == null) {
                token = result.getString("unregistered")
                if (token == null) {
                    val error = result.getString("error")
                    // Errors are checked in this order: RST becomes INSTANCE_ID_RESET, and any
                    // other non-null error string becomes the IOException message unchanged.
                    if ("RST" == error) {
                        throw IOException("INSTANCE_ID_RESET")
                    }
                    if (error != null) {
                        throw IOException(error)
                    }
                    // Only a Bundle with none of the three keys reaches this point. The fresh
                    // Throwable only adds a stack trace to the warning before
                    // SERVICE_NOT_AVAILABLE is thrown.
                    Log.w("FirebaseMessaging", "Unexpected response: $result", Throwable())
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
            }
            token
        }

        else -> {
            FirebaseRemoteConfig.d(delegate as Task<Any>, task)
        }

    }

    /**
     * This is only a cast. The argument is returned as the same object, null passes through, and
     * anything other than a ResultHolder fails with ClassCastException.
     */
    override fun apply(t: Any?): Any? {
        val first = t as ResultHolder?
        return first
    }

    /**
     * Ignores selector. delegate must be a DefaultFirebaseAppCheck, and the incoming value must be
     * an AppCheckToken or null.
     */
    override fun then(t: Any?): Task<Any?> =
        DefaultFirebaseAppCheck.c(delegate as DefaultFirebaseAppCheck, t as AppCheckToken?) as Task<Any?>

    /**
     * delegate must be a Context. The registry's callback and name are cast first, and a null or
     * empty name is rejected by require with IllegalArgumentException before any DatabaseHelper is
     * built.
     */
    override fun createDatabaseHelper(receiverRegistry: ReceiverRegistry): Config {
        val context = delegate as Context
        val mCallback = receiverRegistry.callback as StringConfigContinuation3
        val mName = receiverRegistry.name as String?
        require(!(mName == null || mName.isEmpty())) { "Must set a non-null database name to a configuration that uses the no backup directory." }
        return DatabaseHelper(context, mName, mCallback, true, true)
    }

    /**
     * Posts the request as gzip-compressed JSON. Connection failures map to 500,
     * encoding and other I/O failures while writing map to 400.
     */
    @Throws(IOException::class)
    fun postRequest(t: Any?): StringConfigContinuation2 = run {
        val backendRequest = t as BackendRequest
        val cctBackendConfig = delegate as BackendConfig
        val url = backendRequest.url
        if (Log.isLoggable("TRuntime." + "CctTransportBackend", 4)) {
            Log.i(
                "TRuntime." + "CctTransportBackend", String.format("Making request to: %s", url)
            )
        }
        // The connect timeout is fixed at 30000 ms while the read timeout comes from the config.
        // Redirects are not followed automatically, so the 301/302/307 branch below can hand the
        // Location back to the caller.
        val connection = backendRequest.url.openConnection() as HttpURLConnection
        connection.connectTimeout = 30000
        connection.readTimeout = cctBackendConfig.readTimeout
        connection.doOutput = true
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        // The API key header is sent only when the request carries a key.
        val apiKey = backendRequest.apiKey
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }

        // The nested try/catch blocks close the gzip stream and then the connection stream on both
        // success and failure. Any close failure is attached as suppressed so it never hides the
        // original exception. Closing the gzip stream first writes its trailer before the
        // underlying stream closes.
        try {
            val outputStream = connection.outputStream
            try {
                val gzipOutputStream = GZIPOutputStream(outputStream)
                try {
                    cctBackendConfig.encoder
                        .encode(
                            backendRequest.body,
                            BufferedWriter(OutputStreamWriter(gzipOutputStream))
                        )
                } catch (e: Throwable) {
                    try {
                        gzipOutputStream.close()
                    } catch (e2: Throwable) {
                        e.addSuppressed(e2)
                    }
                    throw e
                }
                gzipOutputStream.close()
            } catch (e: Throwable) {
                try {
                    outputStream?.close()
                } catch (e2: Throwable) {
                    e.addSuppressed(e2)
                }
                throw e
            }
            outputStream?.close()
        } catch (e: ConnectException) {
            // ConnectException and UnknownHostException are caught ahead of the general
            // IOException, so connection and host failures report 500 rather than 400. Every
            // failure result carries a null URL and 0.
            LogHelper.logError(e, "CctTransportBackend", "Couldn't open connection, returning with 500")
            return@run StringConfigContinuation2(
                HttpURLConnection.HTTP_INTERNAL_ERROR,
                null as URL?,
                0
            )
        } catch (e: UnknownHostException) {
            LogHelper.logError(e, "CctTransportBackend", "Couldn't open connection, returning with 500")
            return@run StringConfigContinuation2(
                HttpURLConnection.HTTP_INTERNAL_ERROR,
                null as URL?,
                0
            )
        } catch (e: EncodingException) {
            LogHelper.logError(e, "CctTransportBackend", "Couldn't encode request, returning with 400")
            return@run StringConfigContinuation2(
                HttpURLConnection.HTTP_BAD_REQUEST,
                null as URL?,
                0
            )
        } catch (e: IOException) {
            // Any other IOException while writing the body, including gzip or stream failures, is
            // reported as 400, the same as an encoding failure.
            LogHelper.logError(e, "CctTransportBackend", "Couldn't encode request, returning with 400")
            return@run StringConfigContinuation2(
                HttpURLConnection.HTTP_BAD_REQUEST,
                null as URL?,
                0
            )
        }

        // The status line is read only after the body has been fully written and the streams
        // closed.
        val responseCode = connection.responseCode
        if (Log.isLoggable("TRuntime." + "CctTransportBackend", 4)) {
            Log.i(
                "TRuntime." + "CctTransportBackend",
                String.format("Status Code: %d", responseCode)
            )
        }
        LogHelper.logHeader(
            connection.getHeaderField("Content-Type"),
            "CctTransportBackend",
            "Content-Type: %s"
        )
        LogHelper.logHeader(
            connection.getHeaderField("Content-Encoding"),
            "CctTransportBackend",
            "Content-Encoding: %s"
        )
        // A redirect returns its own status code with the Location header parsed into a URL and 0.
        // Retrying against that URL is left to the caller.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            val headerField = connection.getHeaderField("Location")
            return@run StringConfigContinuation2(
                responseCode, URL(headerField), 0
            )
        }
        // Any other non-200 code, such as 404 or 503, returns right away with a null URL and 0,
        // and the body is never read.
        if (responseCode != 200) {
            return@run StringConfigContinuation2(responseCode, null as URL?, 0)
        }
        val inputStream = connection.inputStream
        val response = try {
            var inputStream2: InputStream = inputStream
            // The body is unzipped only when Content-Encoding equals gzip exactly. Any other
            // value, or a missing header, is decoded as plain text.
            if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                inputStream2 = GZIPInputStream(inputStream2)
            }
            val decoded = try {
                val decode = ResponseDecoder.decode(
                    BufferedReader(
                        InputStreamReader(
                            inputStream2
                        )
                    )
                )
                // Only a 200 response puts the decoded value in the third field; every other path
                // leaves it 0.
                StringConfigContinuation2(responseCode, null as URL?, decode.value)
            } catch (e: Throwable) {
                try {
                    inputStream2.close()
                } catch (e2: Throwable) {
                    e.addSuppressed(e2)
                }
                throw e
            }
            // The read side uses the same close-on-both-paths pattern: the gzip wrapper closes
            // first, then the raw stream. A decode failure propagates to the caller instead of
            // being mapped to a status code.
            inputStream2.close()
            decoded
        } catch (e: Throwable) {
            try {
                inputStream?.close()
            } catch (e2: Throwable) {
                e.addSuppressed(e2)
            }
            throw e
        }
        inputStream?.close()
        return@run response
    }

    /**
     * Selector 22 casts delegate to IndexBackfiller; every other selector treats it as a
     * LocalStore.
     */
    override fun get(): Any? = when (selector) {
        22 -> {
            IndexBackfiller.a(delegate as IndexBackfiller)
        }

        else -> {
            LocalStore.k(delegate as LocalStore)
        }
    }

    /**
     * Selectors 5, 6 and 14 each select a provider target. Any other selector forwards to
     * RemoteConfigDeferredProxy with delegate cast to CrashlyticsRemoteConfigListener. The
     * provider may be null and is passed on as is.
     */
    override fun handle(provider: Provider<Any?>?) {
        when (selector) {
            5 -> {
                FirebaseAppCheckTokenProvider.a(delegate as FirebaseAppCheckTokenProvider, provider)
            }

            6 -> {
                FirebaseAuthCredentialsProvider.b(
                    delegate as FirebaseAuthCredentialsProvider,
                    provider
                )
            }

            14 -> {
                CrashlyticsNativeComponentDeferredProxy.b(
                    delegate as CrashlyticsNativeComponentDeferredProxy, provider
                )
            }

            else -> {
                RemoteConfigDeferredProxy.a(
                    delegate as CrashlyticsRemoteConfigListener, provider
                )
            }
        }
    }

    /**
     * Multiplies the input by the config's scale, divides by 1000000 with integer truncation, and
     * clamps the result between 0 and count - 1. For example, timeNanos 2500000 with scale 4 gives
     * 10000000 / 1000000 = 10, which becomes 7 when count is 8.
     */
    override fun toClampedIndex(timeNanos: Long): Long {
        val delegate = delegate as TimingConfig
        return Preconditions.clamp(
            timeNanos * delegate.scale / 1000000L,
            0,
            delegate.count - 1
        )
    }

    override fun createMappings(
        n: Int,
        schema: Schema?,
        cursor: IntArray
    ): FixedList<ParamSlot> {
        // Builds one ParamSlot per schema position, in order. Each slot shares n, schema and
        // delegate as ParamSource, and takes its own index from cursor at the same position.
        // schema must be non-null or the !! throws, and cursor needs at least schema.size entries.
        // A schema of size 0 yields an empty list.
        val builder = FixedLists.builder<ParamSlot>()
        for (i in 0 until schema!!.size) {
            val index = cursor[i]
            builder.add(
                ParamSlot(
                    n,
                    schema,
                    i,
                    delegate as ParamSource,
                    index
                )
            )
        }
        return builder.build()
    }

    /**
     * Ignores selector and forwards every new token, null included, to FirebaseMessaging with
     * delegate cast to it.
     */
    override fun onNewToken(token: String?) {
        FirebaseMessaging.d(delegate as FirebaseMessaging, token)
    }
}
