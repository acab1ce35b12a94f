/*
 * Suspend lambda that receives each Defaults mode from the flow built in ImageHostManager. Each
 * call creates a fresh instance holding the mode and runs it straight through to Unit without
 * suspending.
 */
package app.imagehost;

import app.render4.ResultKt;

import app.settings7.Logger;

import coroutinejvm.SuspendLambda;

import coroutines.Continuation2;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import java.util.Objects;

import kotlin.Unit;

public final class ImageHostCollector extends SuspendLambda implements Function2 {
   public Object value;

   public ImageHostCollector(int arity, Continuation2 completion) {
      super(arity, completion);
   }

   public Continuation2 create(Object input, Continuation2 completion) {
      ImageHostCollector collector = new ImageHostCollector(2, completion);
      collector.value = input;
      return collector;
   }

   public Object invoke(Object input, Object completion) {
      // The input is cast to Defaults, so any other type throws ClassCastException before the body
      // runs.
      ImageHostCollector collector = (ImageHostCollector)this.create((Defaults)input, (Continuation2)completion);
      Unit unit = Unit.INSTANCE;
      collector.invokeSuspend(unit);
      return unit;
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.checkFailure(result);
      // value is set only by create, so here it is the mode just received.
      Defaults mode = (Defaults)this.value;
      Logger logger = ImageHostManager.LOGGER;
      Logger activeLogger = ImageHostManager.LOGGER;
      Objects.toString(mode);
      activeLogger.getClass();
      return Unit.INSTANCE;
   }
}
