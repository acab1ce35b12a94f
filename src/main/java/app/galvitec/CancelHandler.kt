package app.galvitec

import fj.l0_2
import java.util.concurrent.CancellationException

class CancelHandler(private val job: l0_2, private val kind: Int) :
    (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // Kind 0 forwards failures only; any other kind calls b0 on every completion.
        if (kind == 0) {
            // A null cause means normal completion, so nothing is forwarded.
            if (cause != null) {
                // Propagate the failure cause to the job as a cancellation.
                job.v(CancellationException(cause.message))
            }
        } else {
            job.b0()
        }
    }
}
