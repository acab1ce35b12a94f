/*
 * Turns each WallpaperRemixParallax it receives into a flow. It observes, through the repository,
 * the remix id carried by the change. It then wraps that source in a MappedFlow together with the
 * repository and the target id.
 */
package app.flow8;

import app.content.id.RemixId;
import app.content.id.WallpaperRemixParallax;
import app.flow12.SourceFlow;
import app.render4.ResultKt;
import app.wallpaper3.MappedFlow;
import continuations.SuspendLambda;
import core.Unit;
import coroutines.Continuation2;
import coroutinestate.CoroutineSingletons;
import functions.Function2;

public final class MapChangeToFlow extends SuspendLambda implements Function2 {
   public Object change;
   public final ArtistRepository repository;
   public final RemixId target;

   public MapChangeToFlow(ArtistRepository var1, RemixId var2, Continuation2 var3) {
      super(2, var3);
      this.repository = var1;
      this.target = var2;
   }

   /**
    * Puts the incoming change in a fresh instance, so concurrent invocations do not overwrite each
    * other's argument.
    */
   public final Continuation2 create(Object var1, Continuation2 var2) {
      MapChangeToFlow var3 = new MapChangeToFlow(this.repository, this.target, var2);
      var3.change = var1;
      return var3;
   }

   public final Object invoke(Object var1, Object var2) {
      var1 = this.create((WallpaperRemixParallax)var1, (Continuation2)var2);
      Unit var3 = Unit.INSTANCE;
      return ((MapChangeToFlow)var1).invokeSuspend(var3);
   }

   public final Object invokeSuspend(Object var1) {
      CoroutineSingletons var2 = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(var1);
      // The observed id comes from the change itself. The target id never reaches observeRemix and
      // is passed only to MappedFlow.
      RemixId var4 = ((WallpaperRemixParallax)this.change).id;
      ArtistRepository var5 = this.repository;
      SourceFlow var3 = var5.observeRemix(var4);
      // Returns the wrapped flow directly without collecting it, so this step never suspends.
      return new MappedFlow(var3, var5, this.target, 3);
   }
}
