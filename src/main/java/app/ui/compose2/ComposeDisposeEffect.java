/*
 * Suspend lambda over a CoroutineScope that works only on the FocusRequester it was built with. It
 * calls requestFocus and completes without suspending.
 */
package app.ui.compose2;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Effect that requests focus on the controller once, when it runs.
 */
public final class ComposeDisposeEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusRequester controller;

    public ComposeDisposeEffect(FocusRequester controller, Continuation completion) {
        super(2, completion);
        this.controller = controller;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        // create ignores the scope argument and returns a fresh instance holding the same
        // controller.
        return new ComposeDisposeEffect(this.controller, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs the new instance directly. It never suspends, so Unit is returned without waiting.
        ComposeDisposeEffect effect = (ComposeDisposeEffect) this.create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so requestFocus is not reached in that case.
        ResultKt.throwOnFailure(result);
        this.controller.requestFocus();
        return Unit.INSTANCE;
    }
}
