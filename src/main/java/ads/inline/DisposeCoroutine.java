/*
 * A two-argument suspend lambda that, when run, rethrows a failed resume value and otherwise calls
 * loadAd on its InlineAdHandle owner, then finishes with Unit without suspending. create builds a
 * fresh instance bound to the same owner and a new continuation, and invoke chains create and
 * invokeSuspend.
 */
package ads.inline;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class DisposeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final InlineAdHandle owner;

   public DisposeCoroutine(InlineAdHandle owner, Continuation completion) {
      // Arity 2 matches the Function2 this class implements.
      super(2, completion);
      this.owner = owner;
   }

   public final Continuation create(Object value, Continuation completion) {
      return new DisposeCoroutine(this.owner, completion);
   }

   public final Object invoke(Object scope, Object continuation) {
      return ((DisposeCoroutine)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // Runs only when the result was not a failure.
      this.owner.loadAd();
      return Unit.INSTANCE;
   }
}
