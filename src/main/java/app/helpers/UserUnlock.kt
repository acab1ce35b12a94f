package app.helpers

import android.content.Context
import androidx.core.os.UserManagerCompat

/**
 * Whether this context's user has unlocked the device since boot, i.e. whether credential-protected
 * storage (files, cache) can be used; before that only device-protected storage is available.
 */
fun Context.isUserUnlocked(): Boolean = UserManagerCompat.isUserUnlocked(this)
