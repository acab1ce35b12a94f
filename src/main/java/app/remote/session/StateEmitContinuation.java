/*
 * Suspension frame for FlowTransformCollector.emit. Resuming stores result, sets label's sign bit
 * (label 3 becomes 0x80000003), and re-enters emit with this frame and a null value.
 */
package app.remote.session;

import app.transform.FlowTransformCollector;

public final class StateEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final FlowTransformCollector collector;

   public StateEmitContinuation(FlowTransformCollector collector, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
