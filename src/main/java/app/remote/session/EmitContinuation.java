/*
 * Suspension frame for FlowTransformCollector.emit. Resuming saves the result, flags label with
 * its sign bit (label 2 becomes 0x80000002), and re-enters emit with this frame instead of a
 * value.
 */
package app.remote.session;

import app.transform.FlowTransformCollector;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final FlowTransformCollector collector;

   public EmitContinuation(FlowTransformCollector collector, kotlin.coroutines.Continuation completion) {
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
