/*
 * Runs as a one-argument suspend lambda that fetches the error state for the
 * denied-media-permission error from the repository's screen registry, invokes it, and then
 * completes with Unit.
 */
package app.collection.viewstate;

import app.reward.error.PermissionSystemMediaDeniedAndroid;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CollectionTrackAction extends SuspendLambda implements Function1<Object, Object> {
   public final CollectionRepository repository;

   public CollectionTrackAction(CollectionRepository repository, Continuation completion) {
      super(1, completion);
      this.repository = repository;
   }

   public final Continuation create(Continuation completion) {
      return new CollectionTrackAction(this.repository, completion);
   }

   /**
    * Creates a new instance for the continuation, runs its body and returns Unit whatever
    * invokeSuspend returns.
    */
   public final Object invoke(Object completion) {
      CollectionTrackAction lambda = (CollectionTrackAction)this.create((Continuation)completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Throws on a failed result, so the error state is not fetched in that case.
      ResultKt.throwOnFailure(result);
      // The object that errorState returns is invoked at once rather than kept.
      this.repository.screenRegistry.errorState(PermissionSystemMediaDeniedAndroid.INSTANCE).invoke();
      return Unit.INSTANCE;
   }
}
