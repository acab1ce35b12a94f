package app.remote.session;

import app.flow12.D0_2;
import app.render4.F_2;
import sync.SyncEngine;
import xh.B_2;

/**
 * Persists newly received endpoints, or asks the repository to refresh when no endpoints arrive.
 */
public final class SaveSessionSuspend extends Dh.i_2 implements Lh.n_2 {
   public Object value;
   public final Session session;

   public SaveSessionSuspend(Session session, Bh.d_2 completion) {
      super(2, completion);
      this.session = session;
   }

   @Override
   public final Bh.d_2 create(Object value, Bh.d_2 completion) {
      SaveSessionSuspend lambda = new SaveSessionSuspend(this.session, completion);
      lambda.value = value;
      return lambda;
   }

   /**
    * Runs the body at once and returns unit, so it never actually suspends.
    */
   @Override
   public final Object invoke(Object endpoints, Object completion) {
      SaveSessionSuspend lambda = (SaveSessionSuspend) this.create((RemoteEndpoints) endpoints, (Bh.d_2) completion);
      B_2 unit = B_2.a;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Ch.a_2 suspended = Ch.a_2.COROUTINE_SUSPENDED;
      F_2.r(result);
      RemoteEndpoints endpoints = (RemoteEndpoints) this.value;
      Session session = this.session;
      // A null value refreshes only when the cached string passes the x0 check; otherwise nothing
      // changes.
      if (endpoints == null) {
         if (cj.l_2.x0((CharSequence) ((D0_2) session.cache.flow).getValue())) {
            session.repository.refresh();
         }
      } else {
         // The pending state is set before the serialized JSON is written to the cache flow, so
         // readers of pending see the endpoints first.
         D0_2 pending = session.pendingState;
         pending.k(null, endpoints);
         SyncEngine cache = session.cache;
         String json = Dj.d_2.d.d(RemoteEndpoints.Companion.serializer(), endpoints);
         D0_2 cached = (D0_2) cache.flow;
         cached.k(null, json);
      }

      return B_2.a;
   }
}
