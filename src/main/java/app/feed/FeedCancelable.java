package app.feed;

/**
 * Cancels the held job when a() is called, and does nothing when the job is null.
 */
public final class FeedCancelable implements c8.E_2 {

    public final fj.E0_2 job;
    public final int kind;

    public FeedCancelable(fj.E0_2 job, int i) {
        this.kind = i;
        this.job = job;
    }

    @Override
    public final void a() {
        // Both kinds cancel the same way.
        switch (kind) {
            case 0: {
                fj.v0_2 job = this.job;
                if (job != null) {
                    job.cancel(null);
                }
                break;
            }
            default: {
                fj.v0_2 job = this.job;
                if (job != null) {
                    job.cancel(null);
                }
                break;
            }
        }
    }
}
