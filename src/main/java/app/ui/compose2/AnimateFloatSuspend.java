/*
 * Suspend lambda that turns a float from its caller into a decay animation. It projects where a
 * decay from the Animatable's current value would end, then launches AnimateTargetSuspend in the
 * stored scope to run it. Nothing happens while the target state holds null. Each invoke builds a
 * fresh instance carrying the float and runs it straight through, so Unit comes back without
 * suspending.
 */
package app.ui.compose2;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpecKt;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class AnimateFloatSuspend extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   public float value;
   public final MutableState target;
   public final DecayAnimationSpec easing;
   public final Animatable duration;
   public final CoroutineScope scope;
   public final MutableState state;
   public final Function0 onFinished;

   public AnimateFloatSuspend(MutableState target, DecayAnimationSpec easing, Animatable duration, CoroutineScope scope, MutableState state, Function0 onFinished, Continuation completion) {
      super(3, completion);
      this.target = target;
      this.easing = easing;
      this.duration = duration;
      this.scope = scope;
      this.state = state;
      this.onFinished = onFinished;
   }

   @Override
   public final Object invoke(Object scope, Object timeFraction, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      // The second argument must be a Number. Read as a float, it becomes value, which
      // invokeSuspend uses as the decay's initial velocity.
      float fraction = ((Number) timeFraction).floatValue();
      Continuation continuation = (Continuation) completion;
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
      Unit unit = Unit.INSTANCE;
      var4.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons var2 = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      float var5 = this.value;
      // target holds an Integer or null. When it is null, no animation is launched and the method
      // just returns Unit.
      Integer var4 = (Integer) this.target.getValue();
      Unit var6 = Unit.INSTANCE;
      if (var4 != null) {
         // The integer target widens to float, so 3 becomes 3.0f, and is handed to
         // AnimateTargetSuspend.
         float var3 = var4.intValue();
         float durationValue = ((Number) this.duration.getValue()).floatValue();
         // calculateTargetValue applies the decay spec, starting from the Animatable's current
         // value with value as the initial velocity, and returns where the decay would come to
         // rest.
         float var7 = DecayAnimationSpecKt.calculateTargetValue(this.easing, durationValue, var5);
         AnimateTargetSuspend animation = new AnimateTargetSuspend(var7, var3, this.state, this.duration, var5, this.easing, this.onFinished, null);
         // With DEFAULT start, launch returns at once, so this lambda finishes before the
         // animation runs, and the animation lives in the stored scope.
         BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, animation);
      }

      return var6;
   }
}
