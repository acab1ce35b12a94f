/*
 * Turns each List it receives into a flow. It builds an ArtistItemsFlowCollector from that list
 * and the repository, then wraps it in a FlowAdapter. The adapter is returned uncollected, so no
 * work on the list happens until something collects it.
 */
package app.flow8;

import app.adapt.FlowAdapter;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import java.util.List;

public final class ListToFlowMapper extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object items;
   public final ArtistRepository repository;

   public ListToFlowMapper(Continuation var1, ArtistRepository var2) {
      super(2, var1);
      this.repository = var2;
   }

   /**
    * Stores the incoming list in the new instance's items field. Each invoke therefore maps its
    * own list.
    */
   public final Continuation create(Object var1, Continuation var2) {
      ListToFlowMapper var3 = new ListToFlowMapper(var2, this.repository);
      var3.items = var1;
      return var3;
   }

   public final Object invoke(Object var1, Object var2) {
      var1 = this.create((List)var1, (Continuation)var2);
      Unit var3 = Unit.INSTANCE;
      return ((ListToFlowMapper)var1).invokeSuspend(var3);
   }

   /**
    * Completes in one step and hands back the FlowAdapter directly. A failed resume value is
    * rethrown first.
    */
   public final Object invokeSuspend(Object var1) {
      CoroutineSingletons var2 = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(var1);
      List var5 = (List)this.items;
      ArtistItemsFlowCollector var4 = new ArtistItemsFlowCollector(var5, this.repository, (Continuation)null);
      return new FlowAdapter(var4);
   }
}
