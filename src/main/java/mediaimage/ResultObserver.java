/*
 * Suspend lambda that handles an Outcome. invoke builds a fresh instance holding the argument and
 * resumes it with Unit. A Success passes its message, when non-null, to FeedRenderUtilsKt.inspect.
 * A Failure has its reason read. Any other Outcome subtype throws ConfigSwitchException.
 */
package mediaimage;

import errors.ConfigSwitchException;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import results.Failure;
import results.Outcome;
import results.Success;

import app.feed.render.FeedRenderUtilsKt;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ResultObserver extends SuspendLambda implements Function2 {
    public Object value;

    public ResultObserver(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        ResultObserver resultObserver = new ResultObserver(2, continuation);
        resultObserver.value = obj;
        return resultObserver;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ResultObserver) create((Outcome) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Outcome outcome = (Outcome) this.value;
        if (outcome instanceof Success) {
            String str = ((Success) outcome).message;
            // A null message skips inspect, but the log is still touched for every Success.
            if (str != null) {
                FeedRenderUtilsKt.inspect(str);
            }
            MediaImageRepository.LOG.getClass();
        } else {
            // The Outcome is checked first as Success and then as Failure. A value of any third
            // kind ends here with ConfigSwitchException(0) and never reaches the Unit return.
            if (!(outcome instanceof Failure)) {
                throw new ConfigSwitchException(0);
            }
            String str2 = ((Failure) outcome).reason;
            MediaImageRepository.LOG.getClass();
        }
        return Unit.INSTANCE;
    }
}
