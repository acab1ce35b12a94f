/*
 * Compares two Boolean flow values and, when they differ, pushes the second one into the owning
 * HomeViewModel's pageState. It always returns that second value. invoke unpacks both Booleans
 * into a fresh instance, so no values carry over between calls, then runs invokeSuspend, which
 * never suspends.
 */
package app.home;

import app.flow12.D0_2;

import ki.F_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class AdFreeToggleLambda extends SuspendLambda implements Function3 {
   public boolean enabled;
   public boolean wasEnabled;
   public final HomeViewModel owner;

   public AdFreeToggleLambda(HomeViewModel owner, Continuation continuation) {
      super(3, continuation);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object first, Object second, Object continuation) {
      boolean firstValue = ((Boolean)first).booleanValue();
      boolean secondValue = ((Boolean)second).booleanValue();
      AdFreeToggleLambda lambda = new AdFreeToggleLambda(this.owner, (Continuation)continuation);
      lambda.enabled = firstValue;
      lambda.wasEnabled = secondValue;
      return lambda.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      F_2.r(result);
      boolean enabled = this.enabled;
      boolean wasEnabled = this.wasEnabled;
      result = wasEnabled;
      // Example: enabled=true and wasEnabled=false differ, so pageState.k receives (null, false)
      // and false is returned. Two equal values skip the write and return the shared value.
      if (wasEnabled != enabled) {
         D0_2 pageState = this.owner.pageState;
         Boolean newValue = Boolean.valueOf(wasEnabled);
         pageState.k(null, newValue);
         result = wasEnabled;
      }

      return result;
   }
}
