/*
 * Handles each CustomerInfoValue it receives by starting a CollectJob, using that value as the
 * coroutine scope. The job gets the repository, both flags and the artist id. The method returns
 * Unit at once, without waiting for the job to run or finish.
 */
package app.flow8;

import app.content.id.ArtistId;
import app.render4.ResultKt;
import continuations.SuspendLambda;
import core.Unit;
import coroutines.Continuation2;
import coroutinestate.CoroutineSingletons;
import functions.Function2;
import launcher.Builders;
import purchase.CustomerInfoValue;

public final class LaunchCollector extends SuspendLambda implements Function2 {
   public Object result;
   public final boolean isActive;
   public final boolean isRetry;
   public final ArtistRepository repository;
   public final ArtistId source;

   public LaunchCollector(ArtistRepository var1, boolean var2, boolean var3, ArtistId var4, Continuation2 var5) {
      super(2, var5);
      this.repository = var1;
      this.isActive = var2;
      this.isRetry = var3;
      this.source = var4;
   }

   /**
    * Copies the captured repository, flags and id into a fresh instance and puts the incoming
    * argument in result. Each call therefore works on its own state.
    */
   public final Continuation2 create(Object var1, Continuation2 var2) {
      LaunchCollector var3 = new LaunchCollector(this.repository, this.isActive, this.isRetry, this.source, var2);
      var3.result = var1;
      return var3;
   }

   /**
    * Always returns Unit, whatever invokeSuspend produces. An argument that is not a
    * CustomerInfoValue fails at the cast before anything is launched.
    */
   public final Object invoke(Object var1, Object var2) {
      LaunchCollector var3 = (LaunchCollector)this.create((CustomerInfoValue)var1, (Continuation2)var2);
      Unit var4 = Unit.INSTANCE;
      var3.invokeSuspend(var4);
      return var4;
   }

   public final Object invokeSuspend(Object var1) {
      CoroutineSingletons var2 = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume value is rethrown here, so no job is started in that case.
      ResultKt.throwOnFailure(var1);
      CustomerInfoValue var3 = (CustomerInfoValue)this.result;
      // starts the collection as a child job of the received scope
      Builders.launch(var3, null, null, new CollectJob(this.repository, var3, this.isActive, this.isRetry, this.source, (Continuation2)null), 3);
      return Unit.INSTANCE;
   }
}
