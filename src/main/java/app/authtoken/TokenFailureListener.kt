/*
 * Handles a task failure in one of two ways chosen by kind: kind 0 casts the target to a
 * continuation and resumes it with the exception as a failed result, so the suspended caller
 * resumes by throwing it.
 */
package app.authtoken

import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.auth.internal.a_2
import com.google.firebase.auth.internal.zzas
import kotlin.coroutines.Continuation

class TokenFailureListener(
    private val kind: Int,
    private val target: Runnable,
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        when (kind) {
            0 -> {
                val result = Result.failure<Any?>(exception)
                @Suppress("UNCHECKED_CAST")
                (target as Continuation<Any?>).resumeWith(result)
            }

            else -> {
                // Any other kind acts only on network errors, logging and calling zzd; every other
                // exception is dropped here.
                if (exception is FirebaseNetworkException) {
                    zzas.zza().e("Failure to refresh token; scheduling refresh after failure")
                    (target as a_2).b.zzd()
                }
            }
        }
    }
}
