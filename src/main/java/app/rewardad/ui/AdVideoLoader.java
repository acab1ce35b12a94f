/*
 * A suspend lambda that, when run, launches a separate RefreshCoroutine for the stored video
 * source and limit in the scope captured at construction. It returns without waiting for that
 * coroutine. create copies the captured values into a fresh instance. invoke builds one and runs
 * its invokeSuspend at once with Unit.
 */
package app.rewardad.ui;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import media.VideoSource;

public final class AdVideoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope scope;
    public final VideoSource videoSource;
    public final int limit;

    public AdVideoLoader(CoroutineScope scope, VideoSource videoSource, int limit, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.videoSource = videoSource;
        this.limit = limit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        VideoSource videoSource = this.videoSource;
        return new AdVideoLoader(this.scope, videoSource, this.limit, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AdVideoLoader adVideoLoader = (AdVideoLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend never suspends, so returning Unit directly gives the caller the same
        // result it would return.
        adVideoLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here before anything is launched.
        ResultKt.throwOnFailure(obj);
        RefreshCoroutine refreshCoroutine = new RefreshCoroutine(this.videoSource, this.limit, null);
        // The child is started in the stored scope, not as a child of this lambda. It outlives
        // this call and is cancelled only with that scope, and the returned Job is dropped.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, refreshCoroutine);
        return Unit.INSTANCE;
    }
}
