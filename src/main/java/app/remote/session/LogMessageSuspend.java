package app.remote.session;

import app.settings7.Logger;
import app.render4.F_2;
import xh.B_2;

/**
 * Suspend step run for each cached string before it flows on; it always returns unit.
 */
public final class LogMessageSuspend extends Dh.i_2 implements Lh.n_2 {
   public Object message;

   public LogMessageSuspend(int arity, Bh.d_2 completion) {
      super(arity, completion);
   }

   @Override
   public final Bh.d_2 create(Object message, Bh.d_2 completion) {
      LogMessageSuspend lambda = new LogMessageSuspend(2, completion);
      lambda.message = message;
      return lambda;
   }

   @Override
   public final Object invoke(Object message, Object completion) {
      LogMessageSuspend lambda = (LogMessageSuspend) this.create((String) message, (Bh.d_2) completion);
      B_2 unit = B_2.a;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Ch.a_2 suspended = Ch.a_2.COROUTINE_SUSPENDED;
      F_2.r(result);
      String message = (String) this.message;
      Logger log = Session.LOG;
      cj.l_2.x0(message);
      log.getClass();
      return B_2.a;
   }
}
