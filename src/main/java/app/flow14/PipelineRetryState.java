/*
 * Resume frame for ConfigRepository.retry: it stores the resumed data, sets the label's top bit as
 * a resume flag and calls retry on the same repository with itself as continuation.
 */
package app.flow14;

import continuations.ContinuationImpl;

public final class PipelineRetryState extends ContinuationImpl {
    public final ConfigRepository this$0;
    public ConfigRepository pipeline;
    public Object data;
    public int label;

    public PipelineRetryState(ConfigRepository configRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = configRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.retry(this);
    }
}
