/*
 * A suspend lambda written as a state machine: it calls refresh on the held video source with the
 * held limit and finishes with Unit. create copies the captured source and limit into a fresh
 * instance bound to a new continuation, and invoke runs that copy from the start. invokeSuspend
 * then branches on the label: 0 makes the call, and 1 finishes once a suspended call resumes.
 */
package app.rewardad.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import media.VideoSource;

/**
 * The child job AdVideoLoader launches: refreshes the video source with the given limit.
 */
public final class RefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoSource videoSource;
    public final int limit;
    /**
     * Resume point: 0 before the refresh call and 1 after it; any other value throws.
     */
    public int label;

    public RefreshCoroutine(VideoSource videoSource, int limit, Continuation continuation) {
        super(2, continuation);
        this.videoSource = videoSource;
        this.limit = limit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshCoroutine(this.videoSource, this.limit, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                this.label = 1;
                // The label is set to 1 before the call, so a suspended refresh resumes at case 1;
                // a result that does not suspend falls through to Unit.
                if (this.videoSource.refresh(this.limit, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
