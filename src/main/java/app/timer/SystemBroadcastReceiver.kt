/*
 * Routes many kinds of system broadcasts through one BroadcastReceiver, choosing the branch by the
 * integer kind fixed at construction. Each branch casts target to the type it expects and pushes a
 * result into it, such as a counter bump, a true or false flag, a small network code or a queued
 * task. Kind 1 is special: it reads target, may start a sync, then unregisters itself and clears
 * target, so later broadcasts do nothing. registerConnectivityReceiver expects target to already
 * be an r0_2 whose d is a FirebaseMessaging.
 */
package app.timer

import Ig.r0_2
import Yb.x_2
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.PowerManager
import android.telephony.TelephonyManager
import android.util.Log
import androidx.lifecycle.E_2
import com.google.android.gms.internal.measurement.zzpn
import com.google.firebase.messaging.FirebaseMessaging
import app.powersave.PowerSaveMonitor
import pa.k_2
import pa.l_2
import pa.t_2
import te.d0
import java.util.WeakHashMap

class SystemBroadcastReceiver : BroadcastReceiver {

    /**
     * Mutable only so kind 1 can set it to null after its one-time action, which turns later
     * broadcasts into no-ops.
     */
    var target: Any?
    val kind: Int

    /**
     * Selects kind 1 with no target, so the connectivity branch ignores broadcasts until target is
     * set.
     */
    constructor() {
        kind = 1
        target = null
    }

    /**
     * The target must have the type that the branch for this kind casts to, because onReceive
     * casts without checking and a mismatch throws ClassCastException.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(b: d0) {
        kind = 6
        target = b
    }

    /**
     * Registers on the FirebaseMessaging application context, and the matching unregister in kind
     * 1 uses the same context; the debug line is written only when the tag is loggable at level 3.
     */
    fun registerConnectivityReceiver() {
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered")
        }
        val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        ((target as r0_2).d as FirebaseMessaging).applicationContext.registerReceiver(this, filter)
    }

    // each kind handles a different set of broadcasts and reports to its own target
    override fun onReceive(context: Context?, intent: Intent?) {
        when (kind) {
            // A null intent throws here; each TIME_SET raises the ApiClient state by one, for
            // example from 4 to 5.
            0 -> if (intent!!.action == "android.intent.action.TIME_SET") {
                val b = target as ApiClient
                b.state.value = b.state.value + 1
            }

            1 -> {
                val b = target as r0_2?
                if (b != null && b.a()) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.")
                    }
                    val b = target as r0_2
                    (b.d as FirebaseMessaging).enqueueTaskWithDelaySeconds(b, 0L)
                    ((target as r0_2).d as FirebaseMessaging).applicationContext.unregisterReceiver(
                        this
                    )
                    target = null
                }
            }

            2 -> {
                val b = target as fc.a_2
                // The value of g decides which pair of actions is handled; a null action returns
                // before anything is logged, and unlisted actions are logged but change nothing.
                when (b.g) {
                    0 -> {
                        val action = intent!!.action ?: return
                        x_2.d()
                            .a(fc.b_2.a, "Received $action")
                        when (action) {
                            // Both the plug events and the charging-state events map to the same
                            // flag, so either one reports true.
                            Intent.ACTION_POWER_CONNECTED, "android.os.action.CHARGING" -> b.d(
                                true
                            )

                            Intent.ACTION_POWER_DISCONNECTED, "android.os.action.DISCHARGING" -> b.d(
                                false
                            )
                        }
                    }

                    1 -> {
                        intent!!.action ?: return
                        x_2.d()
                            .a(fc.c_2.a, "Received ${intent.action}")
                        when (intent.action) {
                            // A low battery reports false and a recovered battery reports true,
                            // which is the reverse of the action order.
                            Intent.ACTION_BATTERY_LOW -> {
                                b.d(
                                    false
                                )
                            }

                            Intent.ACTION_BATTERY_OKAY -> b.d(
                                true
                            )
                        }
                    }

                    else -> {
                        // Any g other than 0 or 1 handles storage: low storage reports false and
                        // storage OK reports true.
                        intent!!.action ?: return
                        x_2.d()
                            .a(fc.i_2.a, "Received ${intent.action}")
                        when (intent.action) {
                            Intent.ACTION_DEVICE_STORAGE_LOW -> b.d(
                                false
                            )

                            Intent.ACTION_DEVICE_STORAGE_OK -> b.d(
                                true
                            )
                        }
                    }
                }
            }

            3 -> if (intent!!.action == "android.os.action.POWER_SAVE_MODE_CHANGED") {
                val b = target as PowerSaveMonitor
                // The mode is read from PowerManager rather than from the intent, then written to
                // both the field and the flow so they agree.
                val enabled = (b.powerManagerLazy.value as PowerManager).isPowerSaveMode
                b.powerSaveMode = enabled
                b.powerSaveFlow.value = enabled
            }

            4 -> {
                val connectivityManager =
                    context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

                // 0 when the network state cannot be read
                val i = run {
                    if (connectivityManager == null) {
                        return@run 0
                    }
                    val networkInfo: NetworkInfo? = try {
                        connectivityManager.activeNetworkInfo
                    } catch (unused: SecurityException) {
                        return@run 0
                    }
                    // Codes: 1 not connected, 2 Wi-Fi or IWLAN, 3 GPRS or EDGE, 4 the listed
                    // mobile subtypes, 5 LTE or WiMAX, 6 other mobile subtypes, 7 ethernet, 8
                    // other network types.
                    if (networkInfo == null || !networkInfo.isConnected) {
                        1
                    } else {
                        when (networkInfo.type) {
                            ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_MOBILE_DUN, ConnectivityManager.TYPE_MOBILE_HIPRI -> {
                                when (networkInfo.subtype) {
                                    TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE -> 3

                                    TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP, 17 -> {
                                        4
                                    }

                                    TelephonyManager.NETWORK_TYPE_LTE -> 5
                                    TelephonyManager.NETWORK_TYPE_IWLAN -> 2
                                    TelephonyManager.NETWORK_TYPE_NR -> {
                                        // NR gives 9 only when t_2.a is at least 29; otherwise it
                                        // gives 0, the same as unreadable state.
                                        if (t_2.a >= 29) 9 else 0
                                    }

                                    else -> 6
                                }
                            }

                            ConnectivityManager.TYPE_WIFI -> 2
                            ConnectivityManager.TYPE_WIMAX -> 5
                            ConnectivityManager.TYPE_ETHERNET -> 7
                            else -> 8
                        }
                    }
                }

                val b = target as l_2
                // Only code 5 with t_2.a at least 31 takes the telephony path, where a k_2
                // callback wrapping b is passed to a_2.w and then unregistered. A RuntimeException
                // falls back to reporting 5 directly. Every other case, for example Wi-Fi's 2,
                // goes straight to l_2.a.
                if (t_2.a >= 31 && i == 5) {
                    try {
                        val telephonyManager =
                            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        val callback = k_2(b)
                        com.google.android.gms.internal.ads.a_2.w(
                            telephonyManager,
                            ic.d_2.e(context),
                            callback
                        )
                        telephonyManager.unregisterTelephonyCallback(callback)
                    } catch (unused: RuntimeException) {
                        l_2.a(b, 5)
                    }
                } else {
                    l_2.a(b, i)
                }
            }

            // Only these two full action strings are handled; each passes true or false, with the
            // target's a field, to Yb.E_2.Y.
            5 -> when (intent!!.action) {
                "android.intent.action.ACTION_POWER_CONNECTED" -> Yb.E_2.Y(
                    (target as t.a_2).a as E_2, true
                )

                "android.intent.action.ACTION_POWER_DISCONNECTED" -> Yb.E_2.Y(
                    (target as t.a_2).a as E_2, false
                )
            }

            6 -> {
                val b = this.target as d0
                // Each path calls d0.d with app.lifecycle.H before logging through it, and null
                // intents, null actions and unknown actions each get their own message.
                if (intent == null) {
                    d0.d(app.lifecycle.H)
                    app.lifecycle.H.I.f("App receiver called with null intent")
                } else {
                    val action = intent.action
                    if (action == null) {
                        d0.d(app.lifecycle.H)
                        app.lifecycle.H.I.f("App receiver called with null action")
                    } else if (action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                        // Trigger handling runs only when both zzpn.zza() and F.J1 return true;
                        // otherwise the action is accepted silently.
                        if (zzpn.zza() && app.lifecycle.F.J1(
                                null,
                                te.x_2.H0
                            )
                        ) {
                            d0.d(app.lifecycle.H)
                            app.lifecycle.H.N.f("App receiver notified triggers are available")
                            d0.d(app.lifecycle.I)
                            // The task is built with 4 and given b before it is handed to
                            // app.lifecycle.I.H1.
                            val task = t7.y0_2(4)
                            task.b = b
                            app.lifecycle.I.H1(task)
                        }
                    } else {
                        d0.d(app.lifecycle.H)
                        app.lifecycle.H.I.f("App receiver called with unknown action")
                    }
                }
            }

            // The sticky broadcast delivered at registration is skipped, so only later broadcasts
            // reach b.a.
            7 -> if (!isInitialStickyBroadcast) {
                val b = this.target as va.i_2
                b.a(
                    va.e_2.b(
                        context,
                        intent,
                        b.i,
                        b.h
                    )
                )
            }

            8 -> {
                val b = this.target as Gb.a_2
                // Holds b's lock for the whole fan-out. Matching receivers are collected first and
                // called afterward, so none of them runs while the WeakHashMap is being iterated.
                synchronized(b) {
                    val arrayList = mutableListOf<BroadcastReceiver>()
                    for ((broadcastReceiver, intentFilter) in (b.e as WeakHashMap<BroadcastReceiver, IntentFilter>).entries) {
                        // A null intent throws here on the first map entry; an empty map means
                        // nothing is delivered.
                        if (intentFilter.hasAction(intent!!.action)) {
                            arrayList.add(broadcastReceiver)
                        }
                    }
                    for (broadcastReceiver2 in arrayList) {
                        broadcastReceiver2.onReceive(context, intent)
                    }
                }
            }

            else -> {
                // A null intent throws here; USER_PRESENT sets e to true, SCREEN_OFF sets it to
                // false, and any other action leaves it unchanged.
                if (Intent.ACTION_USER_PRESENT == intent!!.action) {
                    (target as zd.P_2).e = true
                } else if (Intent.ACTION_SCREEN_OFF == intent.action) {
                    (target as zd.P_2).e = false
                }
            }
        }
    }
}
