/*
 * Suspend lambda that takes a String. Its Function2 entry point builds a fresh instance holding
 * that string and resumes it once with Unit. The resumed step rethrows a failed resume result,
 * checks whether the string is blank, touches the repository log and returns Unit.
 */
package mediaimage;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class BlankCheckObserver extends SuspendLambda implements Function2 {
    public Object value;

    public BlankCheckObserver(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // create builds a new two-argument instance and stores the incoming argument in value, so
        // each invocation works on its own copy and never on this instance.
        BlankCheckObserver blankCheckObserver = new BlankCheckObserver(2, continuation);
        blankCheckObserver.value = obj;
        return blankCheckObserver;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a String; any other type fails here with ClassCastException
        // before a copy is made.
        return ((BlankCheckObserver) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String str = (String) this.value;
        boolean isBlank = StringsKt.isBlank(str);
        MediaImageRepository.LOG.getClass();
        return Unit.INSTANCE;
    }
}
