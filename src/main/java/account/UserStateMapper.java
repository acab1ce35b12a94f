/*
 * Suspend action that takes a ConfigValueReader, turns it into a string with Objects.toString and
 * discards that string, ending with Unit without suspending. invoke creates a fresh instance for
 * each value and always returns Unit.
 */
package account;

import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UserStateMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Arity 2 counts the reader and the continuation; the reader is kept in L$0 until
        // invokeSuspend runs.
        UserStateMapper userStateMapper = new UserStateMapper(2, continuation);
        userStateMapper.L$0 = obj;
        return userStateMapper;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        UserStateMapper userStateMapper = (UserStateMapper) create((ConfigValueReader) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        userStateMapper.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A null reader is tolerated, since Objects.toString returns "null" instead of throwing.
        Objects.toString((ConfigValueReader) this.L$0);
        return Unit.INSTANCE;
    }

    public UserStateMapper(int i, Continuation continuation) {
        super(i, continuation);
    }
}
