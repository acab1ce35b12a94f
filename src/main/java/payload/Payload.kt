package payload

import android.os.Parcelable

/**
 * A value handed between screens inside a Bundle: `proto/UiUtils.kt` reads it back as a Parcelable
 * and keeps it only when it is a Payload.
 */
interface Payload : Parcelable
