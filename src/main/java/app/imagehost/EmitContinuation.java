/*
 * Continuation that resumes a suspended KindedFlowCollector emit. On resumption it records the
 * result and re-enters emit with itself, so emit continues from its saved state.
 */
package app.imagehost;

import app.flow2.KindedFlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
   public Object result;
   public int state;
   public final KindedFlowCollector emitter;

   public EmitContinuation(KindedFlowCollector emitter, Continuation completion) {
      super(completion);
      this.emitter = emitter;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this call as a resumption.
      this.state |= Integer.MIN_VALUE;
      return this.emitter.emit((Object)null, this);
   }
}
