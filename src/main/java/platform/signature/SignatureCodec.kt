/*
 * Wraps several small services in one object: the boot clock, lookup of java.security.Signature
 * engines, a list codec for SelectionState, and a factory call picked by kind. encode writes a
 * state as [group number, position, mode name], and decode reads those same three slots back by
 * index and type. Changing the slot order or types in one of these methods without the other
 * breaks the round trip.
 */
package platform.signature

import android.os.SystemClock

import com.google.android.gms.internal.measurement.zzng
import com.google.android.gms.internal.measurement.zzns
import com.google.android.gms.internal.measurement.zzod
import com.google.android.gms.internal.measurement.zzpu

import app.flow9.DefaultPreferenceStore

import java.security.Provider
import java.security.Signature
import java.util.Arrays

import saver.SaveContext
import saver.StateSaver

import security.EngineFactory

import selection.SelectionGroup
import selection.SelectionMode
import selection.SelectionState

import supply.ValueSupplier

import timing.ClockSource

/**
 * kind is read only by createForKind; the other members ignore it.
 */
class SignatureCodec(@JvmField val kind: Int) :
    StateSaver<SelectionState, Any>, ClockSource, EngineFactory, ValueSupplier {

    override fun elapsedRealtime(): Long {
        // Milliseconds since boot, counting time spent in deep sleep.
        return SystemClock.elapsedRealtime()
    }

    override fun getSignature(name: String?, provider: Provider?): Any {
        // A null provider lets Signature search the installed providers by name; a given provider
        // is the only one asked, and an unknown name throws.
        return if (provider == null) {
            Signature.getInstance(name)
        } else {
            Signature.getInstance(name, provider)
        }
    }

    override fun decode(value: Any): SelectionState? {
        // The casts assume the list encode builds; a shorter list or other element types throw
        // instead of returning null.
        val list = value as List<*>
        val groupNumber = list[0] as Int
        val group = SelectionGroup(groupNumber)
        val position = list[1] as Int
        val state = SelectionState(group, position)
        val modeName = list[2] as String
        // An empty name means no mode was saved, so the state keeps whatever mode SelectionState
        // starts with; an unknown name makes valueOf throw.
        if (modeName.isNotEmpty()) {
            state.mode = SelectionMode.valueOf(modeName)
        }
        return state
    }

    override fun SaveContext.encode(value: SelectionState): Any {
        val groupNumber = value.group.number()
        val position = value.position()
        val mode = value.mode
        // A null mode is written as "" so the list always has three slots; group 3 at position 5
        // with no mode encodes as [3, 5, ""].
        return listOf(groupNumber, position, mode?.name ?: "")
    }

    override fun createForKind(): Any {
        // Kinds 7 to 12 each have their own call; every other value, including 0 or a negative
        // one, takes the default branch.
        return when (kind) {
            7 -> zzns.zza()
            8 -> zzod.zzb()
            9 -> zzng.zzbb()
            10 -> zzng.zzal()
            11 -> zzng.zzaa()
            12 -> zzng.zzbd()
            else -> zzpu.zzd()
        }
    }

    companion object {
        // Reads the shared value reader and copies a one-element argument array; nothing else happens.
        @JvmStatic
        fun preload() {
            val reader = DefaultPreferenceStore.valueReader
            val args = arrayOf<Any?>(null)
            Arrays.copyOf(args, args.size)
        }
    }
}
