/*
 * Keeps the resume state for a suspended emit call on a DispatchingFlowCollector, storing the
 * result and label between suspensions.
 */
package app.collection.viewstate;

import app.collapsingtoolbar.DispatchingFlowCollector;
import continuation.Continuation2;
import coroutines.ContinuationImpl;

public final class CollectionEmitContinuation extends ContinuationImpl {
   public final DispatchingFlowCollector collector;
   public int label;
   public Object result;

   public CollectionEmitContinuation(DispatchingFlowCollector collector, Continuation2 completion) {
      super(completion);
      this.collector = collector;
   }

   /**
    * Stores the resumed value, then re-enters emit with a null value and this continuation so emit
    * can read label and result.
    */
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit so emit resumes from its saved state
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit((Object)null, this);
   }
}
