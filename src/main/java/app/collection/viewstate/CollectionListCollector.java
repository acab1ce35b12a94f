/*
 * Runs as a one-argument suspend lambda that enqueues downloads for every wallpaper in the
 * captured collection state through the view model's download scheduler. CollectionStateLambda
 * passes it as the granted callback of the storage permission request.
 */
package app.collection.viewstate;

import app.collection.CollectionState;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CollectionListCollector extends SuspendLambda implements Function1<Object, Object> {
   public final CollectionViewModel viewModel;
   public final CollectionState collection;

   public CollectionListCollector(CollectionViewModel viewModel, CollectionState collection, Continuation completion) {
      super(1, completion);
      this.viewModel = viewModel;
      this.collection = collection;
   }

   /**
    * Copies both captured fields into a new instance for the given continuation.
    */
   public final Continuation create(Continuation completion) {
      return new CollectionListCollector(this.viewModel, this.collection, completion);
   }

   public final Object invoke(Object completion) {
      CollectionListCollector lambda = (CollectionListCollector)this.create((Continuation)completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // Passes the whole wallpaper list in a single call; an empty list still reaches the
      // scheduler.
      this.viewModel.downloadScheduler.enqueueDownloads(this.collection.getWallpapers());
      return Unit.INSTANCE;
   }
}
