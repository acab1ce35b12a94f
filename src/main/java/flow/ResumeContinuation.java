/*
 * Continuation frame for KindedFlowCollector.refreshSummary. It carries a collector, a
 * StateBinding and a Language alongside the result and the label.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.flow2.KindedFlowCollector;
import app.locale.Language;

public final class ResumeContinuation extends ContinuationImpl {
   public KindedFlowCollector stateMachine;
   public StateBinding state;
   public Language value;
   public Object result;
   public int label;
   public final KindedFlowCollector owner;

   public ResumeContinuation(KindedFlowCollector owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label marks this frame as being resumed before refreshSummary is
      // entered again with it.
      this.label |= -2147483648;
      return this.owner.refreshSummary(this);
   }
}
