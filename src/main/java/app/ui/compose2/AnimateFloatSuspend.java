package app.ui.compose2;

import B7.z;
import c8.V_2;
import fj.E_2;
import fj.G_2;
import app.render4.F_2;
import xh.B_2;

/**
 * Animation step that starts a target animation in the given scope; it does nothing while the
 * target value is null.
 */
public final class AnimateFloatSuspend extends Dh.i_2 implements Lh.o_2 {
   public float value;
   public final V_2 target;
   public final z easing;
   public final B7.d_2 duration;
   public final kj.c_2 scope;
   public final V_2 state;
   public final Lh.a_2 onFinished;

   public AnimateFloatSuspend(V_2 target, z easing, B7.d_2 duration, kj.c_2 scope, V_2 state, Lh.a_2 onFinished, Bh.d_2 completion) {
      super(3, completion);
      this.target = target;
      this.easing = easing;
      this.duration = duration;
      this.scope = scope;
      this.state = state;
      this.onFinished = onFinished;
   }

   /**
    * A fresh instance is built for each call so that the fraction is not shared between calls.
    */
   @Override
   public final Object invoke(Object scope, Object timeFraction, Object completion) {
      E_2 coroutineScope = (E_2) scope;
      float fraction = ((Number) timeFraction).floatValue();
      Bh.d_2 continuation = (Bh.d_2) completion;
      AnimateFloatSuspend var4 = new AnimateFloatSuspend(
         this.target,
         this.easing,
         this.duration,
         this.scope,
         this.state,
         this.onFinished,
         continuation
      );
      var4.value = fraction;
      B_2 unit = B_2.a;
      var4.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Ch.a_2 var2 = Ch.a_2.COROUTINE_SUSPENDED;
      F_2.r(result);
      float var5 = this.value;
      Integer var4 = (Integer) this.target.getValue();
      B_2 var6 = B_2.a;
      // A null target skips the animation but still returns unit.
      if (var4 != null) {
         float var3 = var4.intValue();
         float durationValue = ((Number) this.duration.d()).floatValue();
         // Computes the eased value from the current duration and this step's fraction.
         float var7 = B7.e_2.i(this.easing, durationValue, var5);
         AnimateTargetSuspend animation = new AnimateTargetSuspend(var7, var3, this.state, this.duration, var5, this.easing, this.onFinished, null);
         G_2.B(this.scope, null, null, animation, 3);
      }

      return var6;
   }
}
