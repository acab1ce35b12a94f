/*
 * Suspended-call frame for ConfigFlowEmitter.forwardIfEnabled: invokeSuspend stores the resumed
 * value and re-enters that method with this frame, so it continues from its saved state.
 */
package app.deeplink;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.flow14.ConfigFlowEmitter;

public final class SuspendingCallContinuation extends ContinuationImpl {
   public Object result;
   public int state;
   public ConfigFlowEmitter upstream;
   public final ConfigFlowEmitter emitter;

   public SuspendingCallContinuation(ConfigFlowEmitter emitter, Continuation completion) {
      super(completion);
      this.emitter = emitter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Stored before re-entry so the resumed method can read the suspended call's outcome from
      // this frame.
      this.result = result;
      // mark the frame as resumed before re-entering the suspending call
      this.state |= Integer.MIN_VALUE;
      return this.emitter.forwardIfEnabled(false, this);
   }
}
