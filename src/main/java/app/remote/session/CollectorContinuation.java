/*
 * Suspension frame for ConfigFlowEmitter.emit. Resuming records the result, ORs Integer.MIN_VALUE
 * into label as a re-entry mark, and calls emit with a null value and this frame.
 */
package app.remote.session;

import app.flow14.ConfigFlowEmitter;

public final class CollectorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final ConfigFlowEmitter collector;

   public CollectorContinuation(ConfigFlowEmitter collector, kotlin.coroutines.Continuation completion) {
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
