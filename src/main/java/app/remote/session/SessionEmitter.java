/*
 * FlowCollector ending Session's two launched collections. Kind 0 receives RemoteEndpoints from
 * the state flow; any other kind receives String messages.
 */
package app.remote.session;

import java.util.Objects;

import app.settings7.Logger;
import kotlin.Unit;

public final class SessionEmitter implements kotlinx.coroutines.flow.FlowCollector {
   public static final SessionEmitter STATE_COLLECTOR = new SessionEmitter(0);
   public static final SessionEmitter MESSAGE_COLLECTOR = new SessionEmitter(1);
   public final int kind;

   public SessionEmitter(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object emit(Object value, kotlin.coroutines.Continuation completion) {
      // Neither branch suspends; each returns Unit at once. A value of the wrong type for its kind
      // fails the cast, and kind 0 also accepts null.
      switch (this.kind) {
         case 0: {
            RemoteEndpoints endpoints = (RemoteEndpoints) value;
            Logger log = Session.LOG;
            Objects.toString(endpoints);
            log.getClass();
            return Unit.INSTANCE;
         }
         default: {
            String message = (String) value;
            Session.LOG.getClass();
            return Unit.INSTANCE;
         }
      }
   }
}
