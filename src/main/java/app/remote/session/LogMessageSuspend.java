/*
 * Suspend lambda that Session attaches through onEach to the cache flow. It reads each value as a
 * String and handles it without suspending, so the flow passes the value on unchanged.
 */
package app.remote.session;

import app.settings7.Logger;
import kotlin.ResultKt;
import kotlin.Unit;

public final class LogMessageSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public Object message;

   public LogMessageSuspend(int arity, kotlin.coroutines.Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object message, kotlin.coroutines.Continuation completion) {
      // Arity 2 matches Function2. The value goes into a new instance, so each emitted element
      // gets its own frame.
      LogMessageSuspend lambda = new LogMessageSuspend(2, completion);
      lambda.message = message;
      return lambda;
   }

   @Override
   public final Object invoke(Object message, Object completion) {
      // A value that is not a String fails this cast with ClassCastException. invokeSuspend never
      // suspends, so Unit is returned directly.
      LogMessageSuspend lambda = (LogMessageSuspend) this.create((String) message, (kotlin.coroutines.Continuation) completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume result is rethrown here, before the message is read.
      ResultKt.throwOnFailure(result);
      String message = (String) this.message;
      Logger log = Session.LOG;
      kotlin.text.StringsKt.isBlank(message);
      log.getClass();
      return Unit.INSTANCE;
   }
}
