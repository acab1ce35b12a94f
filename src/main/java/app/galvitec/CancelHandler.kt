package app.galvitec

import kotlinx.coroutines.CompletableJob
import java.util.concurrent.CancellationException

class CancelHandler(private val job: CompletableJob, private val kind: Int) :
    (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // Kind 0 forwards failures only; any other kind calls b0 on every completion.
        if (kind == 0) {
            // A null cause means normal completion, so nothing is forwarded.
            if (cause != null) {
                // Propagate the failure cause to the job as a cancellation.
                job.cancel(CancellationException(cause.message))
            }
        } else {
            job.complete()
        }
    }
}
