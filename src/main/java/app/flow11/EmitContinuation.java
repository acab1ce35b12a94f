/*
 * A continuation frame for a suspending emit on a KindedFlowCollector. When resumed, it stores the
 * result, sets the sign bit of label, and re-enters collector.emit with a null value and itself as
 * the continuation.
 */
package app.flow11;

import continuation.Continuation;

import suspending.ContinuationImpl;

import app.flow2.KindedFlowCollector;

public final class EmitContinuation extends ContinuationImpl {
   public final KindedFlowCollector collector;
   public Object result;
   public int label;

   public EmitContinuation(KindedFlowCollector collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the high bit of label, which emit can test to tell a resumption from a first call.
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit((Object)null, this);
   }
}
