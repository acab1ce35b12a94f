/*
 * Continuation frame that lets SwitchingCollector.emit suspend and later resume with this frame.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.flow9.SwitchingCollector;

public final class EmitContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final SwitchingCollector emitter;

   public EmitContinuation(SwitchingCollector emitter, Continuation completion) {
      super(completion);
      this.emitter = emitter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label marks the frame as resumed, so emit recognises it and
      // continues from the saved label instead of starting anew.
      this.label |= -2147483648;
      return this.emitter.emit((Object)null, this);
   }
}
