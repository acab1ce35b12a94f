/*
 * Coroutine lambda that takes a Payload, turns it into a string and discards the text, returning
 * Unit. Each call runs on a fresh instance built by create.
 */
package app.screen;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import payload.Payload;
import kotlin.jvm.functions.Function2;
import java.util.Objects;
import kotlin.Unit;

public final class ObjectToStringContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The Payload given to create. invoke casts to Payload before storing, so other types fail
     * there.
     */
    public Object value;

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        ObjectToStringContinuation objectToStringContinuation = new ObjectToStringContinuation(2, continuation2);
        objectToStringContinuation.value = obj;
        return objectToStringContinuation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The body runs at once, on the new instance rather than on this one.
        ObjectToStringContinuation objectToStringContinuation = (ObjectToStringContinuation) create((Payload) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        objectToStringContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Objects.toString gives "null" for a null payload instead of throwing. Any other payload
        // runs its own toString, and the result is dropped.
        Objects.toString((Payload) this.value);
        return Unit.INSTANCE;
    }

    public ObjectToStringContinuation(int i, Continuation continuation2) {
        super(i, continuation2);
    }
}
