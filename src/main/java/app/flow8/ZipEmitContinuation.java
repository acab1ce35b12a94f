/*
 * Resumes a suspended ContentFilterCollector.emit call. It saves the resume value in result, then
 * re-enters emit with itself as continuation.
 */
package app.flow8;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ZipEmitContinuation extends ContinuationImpl {
   public Object result;
   public int state;
   public final ContentFilterCollector collector;

   public ZipEmitContinuation(ContentFilterCollector var1, Continuation var2) {
      super(var2);
      this.collector = var1;
   }

   public final Object invokeSuspend(Object var1) {
      this.result = var1;
      // The top bit of state marks a resumption. The item argument is null because the resumed
      // value sits in result.
      this.state |= Integer.MIN_VALUE;
      return this.collector.emit((Object)null, this);
   }
}
