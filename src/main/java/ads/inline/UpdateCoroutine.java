/*
 * A two-argument suspend lambda that carries an InlineAdHandle and a UiState. When run, it
 * rethrows a failed resume value and otherwise passes the captured state to owner.setState,
 * finishing with Unit without suspending. create copies both captured values into a new instance
 * with a fresh continuation, and invoke chains create and invokeSuspend, so each invoke runs on a
 * new instance.
 */
package ads.inline;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class UpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final InlineAdHandle owner;
   public final UiState state;

   public UpdateCoroutine(InlineAdHandle owner, UiState state, Continuation completion) {
      super(2, completion);
      this.owner = owner;
      this.state = state;
   }

   public final Continuation create(Object value, Continuation completion) {
      return new UpdateCoroutine(this.owner, this.state, completion);
   }

   public final Object invoke(Object scope, Object continuation) {
      return ((UpdateCoroutine)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // The state is fixed when the lambda is built, not read at run time.
      this.owner.setState(this.state);
      return Unit.INSTANCE;
   }
}
