/*
 * Suspend lambda that DatabaseMigrator passes to onEach. Each invoke creates a fresh instance
 * holding the emitted value and runs its body at once. The body converts the value to a string and
 * returns Unit without suspending.
 */
package network;

import app.settings7.Logger;

import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Runs for each content value emitted by {@link DatabaseMigrator}.
 */
public final class ContentCheckLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result before the body does any work.
        ResultKt.throwOnFailure(obj);
        // The value holds the emitted item; null passes this cast, and a value that is not a
        // NetworkResult throws ClassCastException.
        NetworkResult content = (NetworkResult) this.value;
        Logger log = DatabaseMigrator.LOG;
        Objects.toString(content);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object content, Object continuation) {
        return ((ContentCheckLambda) create(content, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public ContentCheckLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ContentCheckLambda lambda = new ContentCheckLambda(2, continuation);
        lambda.value = obj;
        return lambda;
    }
}
