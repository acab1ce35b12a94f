/*
 * Resumes a suspended ProfileMapper.emit call. It keeps the value it is resumed with in result,
 * then calls emit again with itself.
 */
package app.flow8;

import account.ProfileMapper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class DebounceEmitContinuation extends ContinuationImpl {
   public Object result;
   public int state;
   public final ProfileMapper collector;

   public DebounceEmitContinuation(ProfileMapper var1, Continuation var2) {
      super(var2);
      this.collector = var1;
   }

   public final Object invokeSuspend(Object var1) {
      this.result = var1;
      // Setting the top bit of state flags a resumption. The item argument is null since the
      // resumed value is held in result.
      this.state |= Integer.MIN_VALUE;
      return this.collector.emit((Object)null, this);
   }
}
