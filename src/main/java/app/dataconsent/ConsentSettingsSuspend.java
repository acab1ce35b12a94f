package app.dataconsent;

import Lh.q_2;

import app.accountsync.Repository;

import app.feed.render.FeedDefaults;

import app.flow12.B0_2;
import app.flow12.D0_2;
import app.flow12.j0_2;
import app.flow12.q0_2;

import java.io.Serializable;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Transform for a combine of four flows (items plus three flags); arity 5 counts the continuation.
 */
public final class ConsentSettingsSuspend extends SuspendLambda implements q_2 {

    public List list;
    public final DataConsentViewModel this$0;

    public ConsentSettingsSuspend(DataConsentViewModel dataconsentviewmodel, Continuation continuation) {
        super(5, continuation);
        this.this$0 = dataconsentviewmodel;
    }

    @Override
    public final Object a(Object items, Object flag1, Object flag2, Object flag3, Serializable completion) {
        List list = (List) items;
        ((Boolean) flag1).booleanValue();
        ((Boolean) flag2).booleanValue();
        ((Boolean) flag3).booleanValue();
        // Each emission gets a fresh instance, so concurrent combines never share the list field.
        ConsentSettingsSuspend suspend = new ConsentSettingsSuspend(this.this$0, (Continuation) completion);
        suspend.list = list;
        return suspend.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingltons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);

        List list = this.list;
        DataConsentViewModel viewModel = this.this$0;
        Repository preferences = viewModel.preferences;
        j0_2 secondaryState = preferences.getSecondaryState();
        B0_2 onLoadingState = preferences.getLoadingFlow();
        j0_2 primaryState = preferences.getPrimaryState();
        // A new flow starting at false is created on every emission, so its state is not carried
        // between emissions.
        D0_2 setting4 = q0_2.c(Boolean.FALSE);
        FeedDefaults feed2 = FeedDefaults.INSTANCE;
        // The result does not depend on the list or the flags; the screen is rebuilt from the
        // preference flows each time.
        return viewModel.dataConsentRepository.buildSettingsScreen(secondaryState, onLoadingState, primaryState, setting4, false, feed2);
    }
}
