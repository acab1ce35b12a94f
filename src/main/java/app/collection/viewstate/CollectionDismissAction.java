/*
 * Runs as a one-argument suspend lambda that reports the denied-media-permission error through the
 * view model's event handler and then completes with Unit. CollectionStateLambda passes it to
 * requestPermission as the denied callback.
 */
package app.collection.viewstate;

import app.reward.error.PermissionSystemMediaDeniedAndroid;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CollectionDismissAction extends SuspendLambda implements Function1<Object, Object> {
   public final CollectionViewModel viewModel;

   public CollectionDismissAction(CollectionViewModel viewModel, Continuation completion) {
      super(1, completion);
      this.viewModel = viewModel;
   }

   /**
    * Builds a fresh copy bound to the given continuation, so each invoke runs on its own instance.
    */
   public final Continuation create(Continuation completion) {
      return new CollectionDismissAction(this.viewModel, completion);
   }

   /**
    * Ignores what invokeSuspend returns and hands back Unit; the body never suspends, so it
    * finishes within this call.
    */
   public final Object invoke(Object completion) {
      CollectionDismissAction lambda = (CollectionDismissAction)this.create((Continuation)completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resumed result is rethrown here, so the error is not shown in that case.
      ResultKt.throwOnFailure(result);
      this.viewModel.eventHandler.showError(PermissionSystemMediaDeniedAndroid.INSTANCE);
      return Unit.INSTANCE;
   }
}
