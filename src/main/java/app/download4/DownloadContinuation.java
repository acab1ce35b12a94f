/*
 * Holds the suspended state of SwitchingFlowCollector.emit (the resume label, the last result and
 * the collector to call back into) so that emit can carry on after a suspension.
 */
package app.download4;

import app.flow12.SwitchingFlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DownloadContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SwitchingFlowCollector downloader;

    public DownloadContinuation( SwitchingFlowCollector switchingFlowCollector, Continuation continuation ) {
        super( continuation );
        this.downloader = switchingFlowCollector;
    }

    @Override
    public final Object invokeSuspend( Object obj ) {
        this.result = obj;
        // sign bit marks the continuation as resumed
        this.label = this.label | Integer.MIN_VALUE;
        SwitchingFlowCollector switchingFlowCollector = this.downloader;
        return switchingFlowCollector.emit( null, this );
    }
}
