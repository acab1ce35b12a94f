/*
 * Suspend lambda run for each AdSession. create makes a new instance holding the session, and
 * invoke runs it at once and returns Unit whatever invokeSuspend yields. The body only formats the
 * session with Objects.toString and touches the presentation log, so no state changes.
 */
package dashboard;

import kotlin.jvm.functions.Function2;

import java.util.Objects;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import adsession.AdSession;

import kotlin.Unit;

public final class SessionEventCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object session;

    public SessionEventCollector(final int $arity, final Continuation $completion) {
        super($arity, $completion);
    }

    @Override
    public Continuation create(final Object p1, final Continuation p2) {
        // Each call gets its own instance, so the session field is never shared between calls.
        final SessionEventCollector sessionEventCollector = new SessionEventCollector(2, p2);
        sessionEventCollector.session = p1;
        return sessionEventCollector;
    }

    @Override
    public Object invoke(final Object p1, final Object p2) {
        // The cast to AdSession throws if another type arrives.
        final SessionEventCollector sessionEventCollector = (SessionEventCollector) this.create((AdSession) p1, (Continuation) p2);
        final Unit instance = Unit.INSTANCE;
        // invokeSuspend never suspends here, so discarding its return value loses nothing.
        sessionEventCollector.invokeSuspend(instance);
        return instance;
    }

    @Override
    public Object invokeSuspend(final Object $result) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        final AdSession session = (AdSession) this.session;
        final app.settings7.Logger log = PresentationManager.LOG;
        // Objects.toString accepts null and returns "null", so a null session does not throw here.
        Objects.toString(session);
        log.getClass();
        return Unit.INSTANCE;
    }

}
