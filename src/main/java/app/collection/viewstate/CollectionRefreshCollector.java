/*
 * Runs as a one-argument suspend lambda that hands every wallpaper of the captured collection
 * state to the download scheduler and then completes with Unit. It works like
 * CollectionListCollector, but it reads the scheduler from a CollectionRepository instead of the
 * view model.
 */
package app.collection.viewstate;

import app.collection.CollectionState;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CollectionRefreshCollector extends SuspendLambda implements Function1<Object, Object> {
   public final CollectionRepository repository;
   public final CollectionState collection;

   public CollectionRefreshCollector(CollectionRepository repository, CollectionState collection, Continuation completion) {
      super(1, completion);
      this.repository = repository;
      this.collection = collection;
   }

   public final Continuation create(Continuation completion) {
      return new CollectionRefreshCollector(this.repository, this.collection, completion);
   }

   /**
    * Builds a fresh instance for the continuation and runs its body at once; the body never
    * suspends, so Unit is returned directly.
    */
   public final Object invoke(Object completion) {
      CollectionRefreshCollector lambda = (CollectionRefreshCollector)this.create((Continuation)completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result is rethrown here, so no downloads are enqueued in that case.
      ResultKt.throwOnFailure(result);
      this.repository.downloadScheduler.enqueueDownloads(this.collection.getWallpapers());
      return Unit.INSTANCE;
   }
}
