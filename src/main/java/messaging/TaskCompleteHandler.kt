/*
 * Routes a task completion to one of four actions. The caller must pair each kind with a target of
 * the matching type, or the cast throws ClassCastException.
 */
package messaging

import android.content.Intent
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.B_2
import com.google.firebase.messaging.D_2
import java.util.concurrent.ScheduledFuture

// Completion listener shared by several tasks; kind selects what happens with target.
internal class TaskCompleteHandler(
    private val target: Any,
    private val kind: Int,
) : OnCompleteListener<Any> {

    override fun onComplete(task: Task<Any>) {
        when (kind) {
            // Kind 0 passes a successful task's String result to CloudMessagingManager.saveToken.
            // A failed task is ignored, so task.result is never read on failure.
            0 -> {
                val manager = target as CloudMessagingManager
                if (!task.isSuccessful) {
                    return
                }

                // Get new FCM registration token
                val token = task.result as String
                manager.saveToken(token)
            }

            1 -> B_2.b(target as Intent)

            2 -> (target as D_2).b.trySetResult(null)

            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }
}
