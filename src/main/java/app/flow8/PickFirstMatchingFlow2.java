/*
 * Picks a flow from a list of CollectionState values. It looks for the first collection whose
 * wallpapers include one whose id equals key. If one is found, it flat-maps that collection's
 * wallpapers through MapChangeToFlow with fallbackKey, using FlagHolder.flatMapLatest. Otherwise
 * it observes key directly through the repository.
 */
package app.flow8;

import app.adapt.FlowAdapter;
import app.collection.CollectionState;
import app.content.id.RemixId;
import app.content.id.WallpaperRemixParallax;
import app.flow12.FlagHolder;
import app.flow12.Flow;
import app.render4.ResultKt;
import continuations.SuspendLambda;
import core.Unit;
import coroutines.Continuation2;
import coroutinestate.CoroutineSingletons;
import functions.Function2;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class PickFirstMatchingFlow2 extends SuspendLambda implements Function2 {
   public Object changes;
   public final RemixId fallbackKey;
   public final ArtistRepository repository;
   public final RemixId key;

   public PickFirstMatchingFlow2(ArtistRepository var1, RemixId var2, RemixId var3, Continuation2 var4) {
      super(2, var4);
      this.repository = var1;
      this.key = var2;
      this.fallbackKey = var3;
   }

   /**
    * Builds a fresh instance holding both ids and stores the incoming list in changes.
    */
   public final Continuation2 create(Object var1, Continuation2 var2) {
      RemixId var3 = this.key;
      RemixId var4 = this.fallbackKey;
      PickFirstMatchingFlow2 var5 = new PickFirstMatchingFlow2(this.repository, var3, var4, var2);
      var5.changes = var1;
      return var5;
   }

   public final Object invoke(Object var1, Object var2) {
      var1 = this.create((List)var1, (Continuation2)var2);
      Unit var3 = Unit.INSTANCE;
      return ((PickFirstMatchingFlow2)var1).invokeSuspend(var3);
   }

   public final Object invokeSuspend(Object var1) {
      CoroutineSingletons var2 = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(var1);
      // A null list throws here, since iterator() is called on it.
      Iterator var4 = ((Iterable)(List)this.changes).iterator();

      // first collection that contains a wallpaper with the requested key
      CollectionState var6;
      label45:
      while(true) {
         if (!var4.hasNext()) {
            // Running out of collections leaves var6 null, which later selects the observeRemix
            // branch.
            var6 = null;
            break;
         }

         var6 = (CollectionState)var4.next();
         Iterable var7 = (Iterable)var6.wallpapers;
         // This check only skips building an iterator. An empty iterable of another kind also ends
         // its inner loop with no match.
         if (var7 instanceof Collection && ((Collection)var7).isEmpty()) {
            continue;
         }

         Iterator var5 = var7.iterator();

         while(true) {
            if (!var5.hasNext()) {
               // No wallpaper in this collection matched, so the search moves on to the next
               // collection.
               continue label45;
            }

            RemixId var8 = ((WallpaperRemixParallax)var5.next()).id;
            RemixId var9 = this.key;
            // equals is called on the wallpaper's id, so a null id throws, while a null key simply
            // never matches. For example, with collection A holding ids x and y and collection B
            // holding key and z, A is scanned fully and B is chosen at its first wallpaper.
            if (var8.equals(var9)) {
               // Leaving here keeps var6 pointing at the collection that matched.
               break label45;
            }
         }
      }

      CollectionState var3 = var6;
      Flow var10;
      ArtistRepository var11;
      if (var6 != null) {
         Iterable var13 = (Iterable)var3.wallpapers;
         FlowAdapter var12 = new FlowAdapter(var13, 26);
         var11 = this.repository;
         MapChangeToFlow var14 = new MapChangeToFlow(var11, this.fallbackKey, (Continuation2)null);
         // Every wallpaper of the matched collection is fed through MapChangeToFlow, not only the
         // one that matched.
         var10 = FlagHolder.flatMapLatest(var14, var12);
      } else {
         ArtistRepository var15 = this.repository;
         RemixId var16 = this.key;
         // With no match, the requested key itself is observed, and fallbackKey plays no part.
         var10 = var15.observeRemix(var16);
      }

      return var10;
   }
}
