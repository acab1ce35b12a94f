/*
 * Suspended-call frame for FlowTransformCollector.emit: when the coroutine resumes, invokeSuspend
 * keeps the resumed value here and calls emit again with this same frame.
 */
package app.deeplink;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.transform.FlowTransformCollector;

public final class EmitContinuation extends ContinuationImpl {
   public Object result;
   public int state;
   public final FlowTransformCollector collector;

   public EmitContinuation(FlowTransformCollector collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark the frame as resumed before re-entering emit
      this.state |= Integer.MIN_VALUE;
      // The null value is only a placeholder; emit continues from the state and result saved in
      // this frame.
      return this.collector.emit(null, this);
   }
}
