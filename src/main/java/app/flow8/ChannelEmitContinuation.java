/*
 * Resumes a suspended ProfileMapper.emit call. It saves the value it is resumed with in result,
 * then calls emit again, passing itself.
 */
package app.flow8;

import account.ProfileMapper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ChannelEmitContinuation extends ContinuationImpl {
   public Object result;
   public int state;
   public final ProfileMapper collector;

   public ChannelEmitContinuation(ProfileMapper var1, Continuation var2) {
      super(var2);
      this.collector = var1;
   }

   public final Object invokeSuspend(Object var1) {
      this.result = var1;
      // Setting the top bit of state marks this entry as a resumption. The item argument is null
      // since result carries the value.
      this.state |= Integer.MIN_VALUE;
      return this.collector.emit((Object)null, this);
   }
}
