/*
 * A two-argument suspend lambda used as the per-value action in an ad session's flow. Each invoke
 * call goes through create to build a fresh copy that holds the emitted effect. It then runs that
 * copy's invokeSuspend with Unit, which finishes without suspending and returns Unit.
 */
package app.ads.inline2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import ads.inline.Effect;
import app.flow12.SettingFlow;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.Objects;

public final class AdInvokeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The effect given to create, read back as an Effect in invokeSuspend.
     */
    public Object value;
    public final AdSession session;

    public AdInvokeLambda(AdSession outer, Continuation continuation2) {
        // Arity 2 matches the (value, continuation) pair that invoke receives.
        super(2, continuation2);
        this.session = outer;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        AdInvokeLambda lambda = new AdInvokeLambda(session, continuation2);
        lambda.value = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object x0, Object x1) {
        return ((AdInvokeLambda) create((Effect) x0, (Continuation) x1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed result, before any field is read.
        ResultKt.throwOnFailure(obj);
        Effect effect = (Effect) value;
        SettingFlow settingFlow = session.stateFlow;
        Objects.toString(effect);
        Objects.toString(settingFlow);
        return Unit.INSTANCE;
    }
}
