package dashboard;

import Lh.n_2;

import java.util.Objects;

import app.render4.F_2;

import m.t_2;

import xh.B_2;

/**
 * Logs each session it receives and returns without suspending.
 */
public final class SessionEventCollector extends Dh.i_2 implements n_2 {

    public Object session;

    public SessionEventCollector(final int $arity, final Bh.d_2 $completion) {
        super($arity, $completion);
    }

    @Override
    public Bh.d_2 create(final Object p1, final Bh.d_2 p2) {
        // A new instance per call holds the session, so calls do not overwrite each other.
        final SessionEventCollector sessionEventCollector = new SessionEventCollector(2, p2);
        sessionEventCollector.session = p1;
        return sessionEventCollector;
    }

    @Override
    public Object invoke(final Object p1, final Object p2) {
        // The cast to t_2 throws if another type arrives.
        final SessionEventCollector sessionEventCollector = (SessionEventCollector) this.create((t_2) p1, (Bh.d_2) p2);
        final B_2 instance = B_2.a;
        // The result of invokeSuspend is discarded and the unit instance is returned, since this
        // body never suspends.
        sessionEventCollector.invokeSuspend(instance);
        return instance;
    }

    @Override
    public Object invokeSuspend(final Object $result) {
        final Ch.a_2 coroutine_SUSPENDED = Ch.a_2.COROUTINE_SUSPENDED;
        F_2.r($result);
        final t_2 session = (t_2) this.session;
        final vh.c_2 log = PresentationManager.LOG;
        Objects.toString(session);
        log.getClass();
        return B_2.a;
    }

}
