/*
 * Suspend predicate over a string that is true when it holds at least one non-whitespace
 * character. invoke casts the first argument to String, builds a fresh instance through create and
 * evaluates it at once without suspending. For example "abc" gives true, while "" and "   " both
 * give false, since isBlank treats empty and whitespace-only text alike.
 */
package app.bucket.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class NotBlankCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object text;

    @Override
    public final Continuation create(Object text, Continuation completion) {
        NotBlankCheck check = new NotBlankCheck(2, completion);
        check.text = text;
        return check;
    }

    @Override
    public final Object invoke(Object text, Object completion) {
        NotBlankCheck check = (NotBlankCheck) create((String) text, (Continuation) completion);
        return check.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        String value = (String) text;
        return !StringsKt.isBlank(value);
    }

    public NotBlankCheck(int arity, Continuation completion) {
        super(arity, completion);
    }
}
