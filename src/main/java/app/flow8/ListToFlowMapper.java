package app.flow8;

import app.adapt.FlowAdapter;
import app.render4.ResultKt;
import continuations.SuspendLambda;
import core.Unit;
import coroutines.Continuation2;
import coroutinestate.CoroutineSingletons;
import functions.Function2;
import java.util.List;

/**
 * Suspend mapper turning each received item list into a flow built from that list and the
 * repository.
 */
public final class ListToFlowMapper extends SuspendLambda implements Function2 {
   public Object items;
   public final ArtistRepository repository;

   public ListToFlowMapper(Continuation2 var1, ArtistRepository var2) {
      super(2, var1);
      this.repository = var2;
   }

   /**
    * The list is captured per call, so each emission gets its own collector over its own list.
    */
   public final Continuation2 create(Object var1, Continuation2 var2) {
      ListToFlowMapper var3 = new ListToFlowMapper(var2, this.repository);
      var3.items = var1;
      return var3;
   }

   public final Object invoke(Object var1, Object var2) {
      var1 = this.create((List)var1, (Continuation2)var2);
      Unit var3 = Unit.INSTANCE;
      return ((ListToFlowMapper)var1).invokeSuspend(var3);
   }

   /**
    * Never suspends; the returned flow does the work when it is collected.
    */
   public final Object invokeSuspend(Object var1) {
      CoroutineSingletons var2 = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(var1);
      List var5 = (List)this.items;
      ArtistItemsFlowCollector var4 = new ArtistItemsFlowCollector(var5, this.repository, (Continuation2)null);
      return new FlowAdapter(var4);
   }
}
