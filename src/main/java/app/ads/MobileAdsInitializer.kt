/*
 * Sets up the mobile ads SDK for an AdsManager: builds the test device list, stores it as the
 * request configuration, then starts initialization or joins one that is already running or done.
 * Initialization state lives in the shared MobileAdsSettingManager. initLock guards its
 * initializing and initialized flags and its listener queue, and settingsLock guards configuration
 * and service setup. The AdapterStatusHandler built here is the listener that receives the final
 * status.
 */
package app.ads

import advertising.AdvertisingIdProvider
import android.content.Context
import android.os.RemoteException
import android.provider.Settings
import client.ClientConfig
import client.InitializationCallback
import client.InitializationTask
import client.MobileAdsSettingManager
import com.google.android.gms.internal.ads.zzbcn
import com.google.android.gms.internal.ads.zzbel
import com.google.android.gms.internal.ads.zzbpc
import config.RequestConfiguration
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import kotlinx.coroutines.withTimeoutOrNull
import services.ServiceRepairableException
import services.ServiceUnavailableException
import timing.StartTimeMark
import timing.TimeMark
import util.AdsExecutors
import util.AdsLog

class MobileAdsInitializer(private val owner: AdsManager) {
    
    suspend fun initialize() {
        val startTime: TimeMark = StartTimeMark

        // determine test devices
        val delayedStatusCheck = withTimeoutOrNull(1000) {
            DelayedStatusCheck(owner).run() 
        } ?: false
        
        var devices = if(delayedStatusCheck) {
            val id = owner.context.let { context ->
                // advertising identifier
                val playIdentifier = try {
                    val provider = AdvertisingIdProvider.fetchInfo(context)
                    provider.id
                } catch (exception: IOException) {
                    null
                } catch (exception: IllegalStateException) {
                    null
                } catch (exception: ServiceUnavailableException) {
                    null
                } catch (exception: ServiceRepairableException) {
                    null
                }
                
                playIdentifier ?: run {
                    // Android Identifier
                    val androidIdentifier = Settings.Secure
                        .getString(owner.context.contentResolver, Settings.Secure.ANDROID_ID)

                    // generate digest
                    try {
                        val digest = MessageDigest.getInstance("MD5")
                        val bytes = digest.digest(androidIdentifier!!.toByteArray())

                        val builder = StringBuilder()
                        for (byte in bytes) {
                            // Setting bit 0x100 forces three hex digits, so substring(1, 3) keeps
                            // a zero-padded pair. For example, byte 0x0A becomes 0x10A, then
                            // "10a", then "0a". A negative byte such as -1 is first masked to
                            // 0xFF.
                            val hex = Integer.toHexString(0xFF and byte.toInt() or 0x100)
                            builder.append(hex.substring(1, 3))
                        }

                        // Locale.ROOT keeps the upper-casing independent of the device language.
                        builder.toString().uppercase(Locale.ROOT)
                    } catch (exception: NoSuchAlgorithmException) {
                        ""
                    }
                }
            }

            // The computed id, including an empty one, is appended to the configured ids.
            owner.testDeviceIds + id

        } else {
            // devices
            owner.testDeviceIds
        }

        // set request configuration
        devices = ArrayList<String>().let { list ->
            // clear
            list.clear()
            list.addAll(devices)
            list
        }

        val configuration = RequestConfiguration(devices)
        val settingManager = MobileAdsSettingManager.getInstance()
        synchronized(settingManager.settingsLock) {
            settingManager.requestConfiguration = configuration
        }

        // initialize
        val context: Context? = owner.context.applicationContext
        val listener = AdapterStatusHandler(owner, startTime)
        val manager = MobileAdsSettingManager.getInstance()
        // Only one caller may start initialization. Checking and setting isInitializing under
        // initLock means later callers just queue their listener, or get the current status at
        // once.
        synchronized(manager.initLock) {
            // an initialization is running: report when it finishes
            if (manager.isInitializing) {
                manager.pendingListeners.add(listener)
                return
            }

            // already initialized: report at once
            if (manager.isInitialized) {
                listener.handleAdapterStatuses(manager.getInitializationStatus())
                return
            }

            manager.isInitializing = true
            manager.pendingListeners.add(listener)
        }

        // applicationContext may be null, and then initialization stops with
        // IllegalArgumentException.
        if (context == null) {
            throw IllegalArgumentException("Context cannot be null.")
        }

        synchronized(manager.settingsLock) {
            try {
                // A RemoteException from creating or configuring the service is only logged, and
                // setup continues with zzbcn.zza.
                manager.createService(context)
                manager.service.zzs(InitializationCallback(manager))
                manager.service.zzo(zzbpc())
            } catch (exception: RemoteException) {
                AdsLog.error("MobileAdsSettingManager initialization failed", exception)
            }

            zzbcn.zza(context)

            // pick the thread the initialization runs on
            if (zzbel.zza.zze() as Boolean && ClientConfig.instance.flags.zza(zzbcn.zzkO) as Boolean) {
                AdsLog.info("Initializing on bg thread")
                // Both executor branches need the ClientConfig flag zzbcn.zzkO. zzbel.zza selects
                // the background executor with task argument 0, and zzbel.zzb the secondary
                // executor with 1. Otherwise startInitialization runs on the caller's thread while
                // settingsLock is held.
                AdsExecutors.backgroundExecutor.execute(InitializationTask(manager, context, 0))
            } else if (zzbel.zzb.zze() as Boolean && ClientConfig.instance.flags.zza(zzbcn.zzkO) as Boolean) {
                AdsExecutors.secondaryExecutor.execute(InitializationTask(manager, context, 1))
            } else {
                AdsLog.info("Initializing on calling thread")
                manager.startInitialization(context)
            }
        }
    }
}
