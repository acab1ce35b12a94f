/*
 * Result of a Compose DisposableEffect that cancels the held coroutine Job when the effect leaves
 * composition or its keys change.
 */
package app.feed;

public final class FeedCancelable implements androidx.compose.runtime.DisposableEffectResult {

    public final kotlinx.coroutines.Job job;
    public final int kind;

    public FeedCancelable(kotlinx.coroutines.Job job, int i) {
        this.kind = i;
        this.job = job;
    }

    @Override
    public final void dispose() {
        // Every kind value cancels the job. A null job makes dispose a no-op, and cancel(null)
        // uses the default cancellation cause.
        switch (kind) {
            case 0: {
                kotlinx.coroutines.Job job = this.job;
                if (job != null) {
                    job.cancel(null);
                }
                break;
            }
            default: {
                kotlinx.coroutines.Job job = this.job;
                if (job != null) {
                    job.cancel(null);
                }
                break;
            }
        }
    }
}
