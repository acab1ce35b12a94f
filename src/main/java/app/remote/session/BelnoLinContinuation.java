/*
 * Suspension frame for SwitchingFlowCollector.emit. On resume it stores the result and sets the
 * sign bit of label, so label 1 becomes 0x80000001. It then calls emit(null, this) again, handing
 * emit this same frame.
 */
package app.remote.session;

import app.flow12.SwitchingFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class BelnoLinContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public FlowCollector collector;
   public final SwitchingFlowCollector flow;

   public BelnoLinContinuation(SwitchingFlowCollector flow, Continuation completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.flow.emit(null, this);
   }
}
