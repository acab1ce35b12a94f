/*
 * Continuation for suspending upsertDeviceRecord. It keeps that method's state across suspension
 * in its fields. On resume it stores the result and calls back into the method with itself.
 */
package telmeto.devicerecord;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumingContinuation extends ContinuationImpl {
    public String cacheKey;
    public DeviceRecordUpdater currentStep;
    public int label;
    public Object result;
    public final DeviceRecordUpdater this$0;

    public ResumingContinuation(DeviceRecordUpdater deviceRecordUpdater, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = deviceRecordUpdater;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering. The argument is null because the call
        // passes this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.upsertDeviceRecord(null, this);
    }
}
