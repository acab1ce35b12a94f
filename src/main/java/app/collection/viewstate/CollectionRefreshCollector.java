package app.collection.viewstate;

import app.collection.CollectionState;
import app.render4.ResultKt;
import app.wallpaper6.DownloadOption;
import continuation.Continuation2;
import core.Unit;
import coroutines.SuspendLambda;
import functions.Function1;
import intrinsics.CoroutineSingletons;

/**
 * Schedules downloads for all items of the captured collection through the repository's scheduler.
 * The collection reference is fixed when this lambda is built.
 */
public final class CollectionRefreshCollector extends SuspendLambda implements Function1 {
   public final CollectionRepository repository;
   public final CollectionState collection;

   public CollectionRefreshCollector(CollectionRepository repository, CollectionState collection, Continuation2 completion) {
      super(1, completion);
      this.repository = repository;
      this.collection = collection;
   }

   public final Continuation2 create(Continuation2 completion) {
      return new CollectionRefreshCollector(this.repository, this.collection, completion);
   }

   public final Object invoke(Object completion) {
      // Each invocation builds a new instance tied to the supplied completion and runs it right
      // away; the body has no suspension point.
      CollectionRefreshCollector lambda = (CollectionRefreshCollector)this.create((Continuation2)completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume result is rethrown here, so nothing is scheduled after a failure.
      ResultKt.throwOnFailure(result);
      DownloadOption option = DownloadOption.DEFAULT;
      this.repository.downloadScheduler.schedule(this.collection.items);
      return Unit.INSTANCE;
   }
}
