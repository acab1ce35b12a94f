package app.flow8;

import continuations.ContinuationImpl;
import coroutines.Continuation2;

/**
 * Continuation for a suspended state build; the owner field keeps the value needed after
 * resumption.
 */
public final class ResetContinuation extends ContinuationImpl {
   public WallpaperContentResult owner;
   public Object result;
   public int state;

   public ResetContinuation(Continuation2 var1) {
      super(var1);
   }

   public final Object invokeSuspend(Object var1) {
      this.result = var1;
      // The high bit flags a resumption so the placeholder arguments are ignored in favour of
      // saved state.
      this.state |= Integer.MIN_VALUE;
      // resumes the suspended call; the real arguments come from the stored state
      var1 = WallpaperDetailsLoader.buildWallpaperState(false, null, null, null, null, null, null, null, false, this);
      return var1;
   }
}
