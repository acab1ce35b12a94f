/*
 * Suspend lambda that ignores its argument. On each run it launches a new HideAfterDelay for the
 * owning HomeViewModel in that model's viewModelScope, then returns Unit at once without waiting
 * for that job.
 */
package app.home;

import fj.G_2;

import ki.F_2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BooleanCollectorLambda extends SuspendLambda implements Function2 {
   public final HomeViewModel owner;

   public BooleanCollectorLambda(HomeViewModel owner, Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
   }

   /**
    * Builds a fresh instance for each invocation and drops the incoming value, so every emission
    * triggers the same launch.
    */
   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new BooleanCollectorLambda(this.owner, continuation);
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((BooleanCollectorLambda)this.create(value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      F_2.r(result);
      HomeViewModel owner = this.owner;
      // The job is started in the view model's scope rather than this lambda's, so its lifetime
      // follows that scope.
      G_2.B(owner.getViewModelScope(), null, null, (scope, frame) -> new HideAfterDelay(owner).invoke((CoroutineScope) scope, (Continuation) frame), 3);
      return Unit.INSTANCE;
   }
}
