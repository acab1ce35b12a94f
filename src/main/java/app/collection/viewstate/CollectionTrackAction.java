package app.collection.viewstate;

import app.reward.error.PermissionSystemMediaDeniedAndroid;
import app.render4.ResultKt;
import continuation.Continuation2;
import core.Unit;
import coroutines.SuspendLambda;
import functions.Function1;
import intrinsics.CoroutineSingletons;

/**
 * Reports the media-permission-denied event through the repository's event handler, mirroring the
 * view-model based dismiss action.
 */
public final class CollectionTrackAction extends SuspendLambda implements Function1 {
   public final CollectionRepository repository;

   public CollectionTrackAction(CollectionRepository repository, Continuation2 completion) {
      super(1, completion);
      this.repository = repository;
   }

   public final Continuation2 create(Continuation2 completion) {
      return new CollectionTrackAction(this.repository, completion);
   }

   public final Object invoke(Object completion) {
      CollectionTrackAction lambda = (CollectionTrackAction)this.create((Continuation2)completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // The handler returns an action that must itself be invoked for the event to take effect.
      this.repository.eventHandler.handle(PermissionSystemMediaDeniedAndroid.INSTANCE).invoke();
      return Unit.INSTANCE;
   }
}
