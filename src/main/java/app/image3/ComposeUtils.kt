package app.image3

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcel helpers for hand-written binder proxies.
 */
object ComposeUtils {
    /**
     * Writes [value] the way AIDL writes a typed object: 0 for null, otherwise 1 followed by the
     * object's own parcel form, so the reading side can tell a null from a value.
     */
    @JvmStatic
    fun writeParcelable(parcel: Parcel, value: Parcelable?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            value.writeToParcel(parcel, 0)
        }
    }
}
