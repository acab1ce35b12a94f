/*
 * Suspended state of ConfigRepository.collect. It holds the repository, the resumed data, the
 * label, and fields for two RemoteConfigManager values and a repository, and it resumes by calling
 * the static collect with this frame.
 */
package app.flow14;

import app.remoteconfig2.RemoteConfigManager;
import continuations.ContinuationImpl;

public final class PipelineCollectState extends ContinuationImpl {
    public final ConfigRepository this$0;
    public RemoteConfigManager collector;
    public ConfigRepository pipeline;
    public RemoteConfigManager upstream;
    public Object data;
    public int label;

    public PipelineCollectState(ConfigRepository configRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = configRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        this.label |= Integer.MIN_VALUE;
        return ConfigRepository.collect(this.this$0, this);
    }
}
