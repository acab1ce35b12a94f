/*
 * Resumes a suspended ChunkedListCollector.emit call. It keeps the resume value in result, then
 * re-enters emit, passing itself.
 */
package app.flow8;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class TakeEmitContinuation extends ContinuationImpl {
   public Object result;
   public int state;
   public final ChunkedListCollector owner;

   public TakeEmitContinuation(ChunkedListCollector var1, Continuation var2) {
      super(var2);
      this.owner = var1;
   }

   public final Object invokeSuspend(Object var1) {
      this.result = var1;
      // The top bit of state marks a resumption. Null is passed as the item since result holds the
      // value.
      this.state |= Integer.MIN_VALUE;
      return this.owner.emit((Object)null, this);
   }
}
