/*
 * Maps a list of artist summaries to a flow. When the list has a first element, it builds a
 * follow-state flow for that artist from the repository's follow store. That flow is then wrapped
 * in a FlowOperator and a second FlowAdapter. When the list is null or empty, it returns a
 * FlowAdapter built with null instead.
 */
package app.flow8;

import app.adapt.FlowAdapter;
import app.artist3.ArtistSummary;
import app.content.id.CategoryId;
import app.flow11.FollowStateCollector;
import app.flow2.FlowOperator;
import app.render4.ResultKt;
import collections.CollectionOps;
import continuations.SuspendLambda;
import core.Unit;
import coroutines.Continuation2;
import coroutinestate.CoroutineSingletons;
import functions.Function2;
import java.util.List;
import java.util.Objects;

public final class PickFirstMatchingFlow extends SuspendLambda implements Function2 {
   public Object result;
   public final CategoryId key;
   public final ArtistRepository repository;

   public PickFirstMatchingFlow(ArtistRepository var1, CategoryId var2, Continuation2 var3) {
      super(2, var3);
      this.repository = var1;
      this.key = var2;
   }

   /**
    * Copies key and repository into a fresh instance and stores the incoming list in result.
    */
   public final Continuation2 create(Object var1, Continuation2 var2) {
      CategoryId var3 = this.key;
      ArtistRepository var4 = this.repository;
      PickFirstMatchingFlow var5 = new PickFirstMatchingFlow(var4, var3, var2);
      var5.result = var1;
      return var5;
   }

   public final Object invoke(Object var1, Object var2) {
      var1 = this.create((List)var1, (Continuation2)var2);
      Unit var3 = Unit.INSTANCE;
      return ((PickFirstMatchingFlow)var1).invokeSuspend(var3);
   }

   public final Object invokeSuspend(Object var1) {
      CoroutineSingletons var2 = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(var1);
      List var4 = (List)this.result;
      ArtistSummary var5;
      // A null list and an empty list both end with var5 null, because firstOrNull gives null for
      // an empty list.
      if (var4 != null) {
         var5 = (ArtistSummary)CollectionOps.firstOrNull(var4);
      } else {
         var5 = null;
      }

      FlowAdapter var3;
      if (var5 != null) {
         ArtistRepository var8 = this.repository;
         // getClass() throws on a null repository before its followStore is read.
         var8.getClass();
         // Only the first summary's id is used, and later elements of the list are ignored.
         FollowStateCollector var7 = new FollowStateCollector(var8.followStore, var5.id, (Continuation2)null);
         FlowAdapter var6 = new FlowAdapter(var7);
         FlowOperator var9 = new FlowOperator(29, var6, var5);
         var3 = new FlowAdapter(var9, 15);
      } else {
         Objects.toString(this.key);
         var3 = new FlowAdapter(null, 27);
      }

      return var3;
   }
}
