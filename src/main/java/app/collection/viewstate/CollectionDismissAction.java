package app.collection.viewstate;

import app.reward.error.PermissionSystemMediaDeniedAndroid;
import app.render4.ResultKt;
import continuation.Continuation2;
import core.Unit;
import coroutines.SuspendLambda;
import functions.Function1;
import intrinsics.CoroutineSingletons;

/**
 * Permission-denied callback: reports the media-permission-denied event through the view model's
 * event handler.
 */
public final class CollectionDismissAction extends SuspendLambda implements Function1 {
   public final CollectionViewModel viewModel;

   public CollectionDismissAction(CollectionViewModel viewModel, Continuation2 completion) {
      super(1, completion);
      this.viewModel = viewModel;
   }

   public final Continuation2 create(Continuation2 completion) {
      return new CollectionDismissAction(this.viewModel, completion);
   }

   public final Object invoke(Object completion) {
      // Each call builds a fresh instance bound to the given completion and runs it at once, since
      // nothing here suspends.
      CollectionDismissAction lambda = (CollectionDismissAction)this.create((Continuation2)completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // handle returns an action, and the trailing invoke runs it; dropping the call would report
      // nothing.
      this.viewModel.eventHandler.handle(PermissionSystemMediaDeniedAndroid.INSTANCE).invoke();
      return Unit.INSTANCE;
   }
}
