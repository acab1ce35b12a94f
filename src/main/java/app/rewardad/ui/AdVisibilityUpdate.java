/*
 * A suspend lambda that writes a fixed Boolean into a Compose mutable state when run, so readers
 * of that state see the new value. create copies the state and value into a fresh instance. invoke
 * builds one and runs it at once with Unit.
 */
package app.rewardad.ui;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class AdVisibilityUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState visibility;
    public final Boolean visible;

    public AdVisibilityUpdate(MutableState mutableValue, Boolean bool, Continuation continuation) {
        super(2, continuation);
        this.visibility = mutableValue;
        this.visible = bool;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdVisibilityUpdate(this.visibility, this.visible, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The receiver scope is not used beyond the cast, and the call never suspends, so Unit is
        // returned directly.
        AdVisibilityUpdate adVisibilityUpdate = (AdVisibilityUpdate) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        adVisibilityUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The stored Boolean is written as is, including when it is null.
        this.visibility.setValue(this.visible);
        return Unit.INSTANCE;
    }
}
